package com.talvilor.app.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the fragments: inflates getLayoutId(); initView and initData run from onViewCreated,
 * after the subclass's onCreateView has bound its views and before onResume.
 */
public abstract class RxBaseFragment extends Fragment implements View.OnClickListener {

    protected Context context;

    public abstract int getLayoutId();

    public abstract void initView(View rootView);

    public abstract void initData();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initData();
    }

    @Override
    public void onClick(View v) {

    }
}
