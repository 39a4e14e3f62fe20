package com.flyco.tablayout;

import android.content.Context;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 * Stand-in for the FlycoTabLayout bottom bar (com.flyco.tablayout): one tab per entity, each an
 * icon over a title. The tabs switch the fragments placed in the given container.
 */
public class CommonTabLayout extends LinearLayout {

    private static final int TEXT_SELECTED = 0xFF333333;
    private static final int TEXT_UNSELECTED = 0xFF999999;

    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private FragmentActivity activity;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private int currentTab;
    private OnTabSelectListener listener;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Adds every fragment to the container, hidden, then shows the first tab's fragment.
     */
    public void setTabData(ArrayList<CustomTabEntity> tabEntities, FragmentActivity activity,
                           @IdRes int containerViewId, ArrayList<Fragment> fragments) {
        this.tabEntities = tabEntities;
        this.activity = activity;
        this.fragments = fragments;
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : fragments) {
            transaction.add(containerViewId, fragment).hide(fragment);
        }
        transaction.commit();

        removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < tabEntities.size(); i++) {
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            int padding = (int) (4 * density);
            tab.setPadding(0, padding, 0, padding);
            tab.addView(new ImageView(getContext()));
            TextView title = new TextView(getContext());
            title.setText(tabEntities.get(i).getTabTitle());
            title.setTextSize(12);
            tab.addView(title);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position != currentTab) {
                        setCurrentTab(position);
                        if (listener != null) {
                            listener.onTabSelect(position);
                        }
                    } else if (listener != null) {
                        listener.onTabReselect(position);
                    }
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        setCurrentTab(0);
    }

    private void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        for (int i = 0; i < getChildCount(); i++) {
            LinearLayout tab = (LinearLayout) getChildAt(i);
            boolean selected = i == currentTab;
            CustomTabEntity entity = tabEntities.get(i);
            ((ImageView) tab.getChildAt(0)).setImageResource(selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon());
            ((TextView) tab.getChildAt(1)).setTextColor(selected ? TEXT_SELECTED : TEXT_UNSELECTED);
        }
        if (activity != null && !fragments.isEmpty()) {
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            for (int i = 0; i < fragments.size(); i++) {
                if (i == currentTab) {
                    transaction.show(fragments.get(i));
                } else {
                    transaction.hide(fragments.get(i));
                }
            }
            transaction.commit();
        }
    }
}
