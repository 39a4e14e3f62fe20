/*
 * Lets the user pick a place from lists the presenter supplies, then hands the picked text to the
 * presenter. With no title extra it walks through province, city and region levels, tracked by
 * grade, and replaces the adapter data at each step. When a region is picked it joins the three
 * names. In that mode bar-back steps up one level instead of leaving. With the one title the click
 * handler recognises, a single province click is enough. selectEnd, the view callback, returns a
 * string to the caller as an OK result.
 */
package com.talvilor.app.view.activity.system;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dlit.tool.util.bossonz.TextUtils;
import com.talvilor.app.R;
import com.talvilor.app.base.RxBaseActivity;
import com.talvilor.app.domain.bean.system.WorldPlaces;
import com.talvilor.app.presenter.system.AddressSelectPresenter;
import com.talvilor.app.view.adapter.system.AddressSelectAdapter;
import com.talvilor.app.view.iview.system.IAddressSelectView;

import java.util.List;

public class AddressSelectActivity extends RxBaseActivity implements IAddressSelectView {
    /**
     * Extra key under which selectEnd puts the chosen address in the result intent.
     */
    public static final String ADDRESS_SELECT = "address.select";
    /**
     * Intent extra key for an optional screen title; its value also chooses the picking mode.
     */
    public static final String TITLE = "title";

    @Bind(R.id.rlv_address)
    RecyclerView rlvAddress;

    private AddressSelectPresenter presenter;
    private List<WorldPlaces> list;
    private AddressSelectAdapter adapter;
    /**
     * Current level: 1 lists provinces, 2 cities and 3 regions. Only the click handler and doBack
     * change it.
     */
    private int grade = 1;//选择级别
    private StringBuffer buffer = new StringBuffer();
    private String title;//标题
    /**
     * Id of the chosen province, kept so doBack can reload that province's cities when leaving
     * level 3.
     */
    private int cityPid;//上级省份ID
    private int regionPid;//上级城市ID
    private String provice;//省
    private String city;//市
    private String region;//县

    @Override
    public int getLayoutId() {
        return R.layout.activity_address_select;
    }

    @Override
    public String getBarTitle() {
        return "地区选择";
    }

    @Override
    public void initView() {
        // 设置布局管理器
        rlvAddress.setLayoutManager(new LinearLayoutManager(this));
        // 设置间隔
        rlvAddress.addItemDecoration(new DividerItemDecoration(this, OrientationHelper.VERTICAL));
        // 设置增加或删除条目的动画
        rlvAddress.setItemAnimator(new DefaultItemAnimator());

        rlvAddress.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // list always holds the adapter's current data, because every reassignment is
                // followed by setNewData, so the clicked position indexes the right place.
                WorldPlaces address = list.get(position);
                if (TextUtils.isEmpty(title)) {
                    switch (grade) {
                        case 1:
                            cityPid = address.getId();
                            grade = 2;
                            provice = address.getName();
                            list = presenter.getCity(address.getId());
                            adapter.setNewData(list);
                            break;
                        case 2:
                            regionPid = address.getId();
                            grade = 3;
                            city = address.getName();
                            list = presenter.getRegion(address.getId());
                            adapter.setNewData(list);
                            break;
                        case 3:
                            region = address.getName();
                            // Picking province A, city B and region C builds "A-B-C" before it
                            // goes to the presenter.
                            buffer.append(provice);
                            buffer.append("-");
                            buffer.append(city);
                            buffer.append("-");
                            buffer.append(region);
                            presenter.addressSelect(buffer.toString());
                            break;
                    }
                } else if ("选择开户省份".equals(title)) {
                    buffer.append(address.getName());
                    buffer.append("-");
                    presenter.addressSelect(buffer.toString());
                }
            }
        });
    }

    @Override
    public void initData() {
        // A missing or empty title selects the three-level mode.
        title =  getIntent().getStringExtra(TITLE);
        if(TextUtils.isNotEmpty(title)){
            // A title from the caller is shown in the bar's text view.
            tvBarTitle.setText(title);
        }
        presenter = new AddressSelectPresenter(context, this);
        // Both modes start from the province list.
        list = presenter.getProvice();
        adapter = new AddressSelectAdapter(R.layout.address_select_item, list);
        rlvAddress.setAdapter(adapter);
    }

    @Override
    public void onKeyBack() {
        // Unlike doBack, this leaves at once, whatever level is shown.
        finish();
    }

    @Override
    public void doBack() {
        // Steps back one level. From cities it returns to provinces; from regions it returns to
        // the cities of cityPid. It clears the name picked at the level being left. At provinces,
        // or in the recognised titled mode, it finishes; other titled cases do nothing.
        if (TextUtils.isEmpty(title)) {
            switch (grade) {
                case 1:
                    finish();
                    break;
                case 2:
                    grade = 1;
                    city = "";
                    list = presenter.getProvice();
                    adapter.setNewData(list);
                    break;
                case 3:
                    grade = 2;
                    list = presenter.getCity(cityPid);
                    adapter.setNewData(list);
                    region = "";
                    break;
            }
        } else if ("选择开户省份".equals(title)) {
            finish();
        }
    }

    @Override
    public void barRightAction() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void selectEnd(String address) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString(ADDRESS_SELECT, address);
        intent.putExtras(bundle);
        // The caller reads the address from the result under ADDRESS_SELECT.
        setResult(RESULT_OK, intent);
        finish();
    }
}
