/*
 * Shows one shop's company certification record, made up of name, licence number, area, street,
 * legal person, ID number and three images, along with its review status. initView routes taps on
 * the three images to onClick and recolours step two of the progress bar. initData creates a
 * presenter with this view, and the presenter later delivers a ShopCertBean to setApproveDetail.
 * setApproveDetail fills the text fields, keeps the three image URLs, loads the images with Glide
 * and calls handleApproveStatus to switch between the in-review and approved layouts. onClick
 * later reads those stored URLs to open the tapped image in ImagePageActivity.
 */
package com.talvilor.app.view.activity.shop;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dlit.tool.util.bossonz.TextUtils;
import com.dlit.tool.util.widget.view.DLitTextView;
import com.talvilor.app.R;
import com.talvilor.app.base.RxBaseActivity;
import com.talvilor.app.domain.bean.shop.ShopCertInfoBean;
import com.talvilor.app.presenter.shop.CompanyApproveDetailPresenter;
import com.talvilor.app.util.ToastUtil;
import com.talvilor.app.view.iview.shop.ICompanyApproveDetailView;
import com.talvilor.app.widget.CardNumTextView;
import com.talvilor.app.widget.imagebrowse.ImagePageActivity;

public class CompanyApproveDetailActivity extends RxBaseActivity implements ICompanyApproveDetailView {
    @Bind(R.id.rlt1)
    LinearLayout rlt1;
    @Bind(R.id.time_line)
    RelativeLayout timeLine;
    @Bind(R.id.rlt_progress)
    RelativeLayout rltProgress;

    @Bind(R.id.tv_company)
    TextView tvCompany;

    @Bind(R.id.tv_linces_no)
    TextView tvLincesNo;
    @Bind(R.id.tv_area)
    TextView tvArea;
    @Bind(R.id.tv_street)
    TextView tvStreet;
    @Bind(R.id.tv_legal)
    TextView tvLegal;
    @Bind(R.id.tv_idcard)
    CardNumTextView tvIdcard;

    @Bind(R.id.img_license)
    ImageView imgLicense;
    @Bind(R.id.lyt_linces)
    LinearLayout lytLinces;
    @Bind(R.id.img_idfront)
    ImageView imgIdfront;
    @Bind(R.id.img_idback)
    ImageView imgIdback;
    @Bind(R.id.lyt_id_back)
    LinearLayout lytIdBack;
    @Bind(R.id.lyt_front)
    LinearLayout lytFront;

    @Bind(R.id.lyt_approved)
    LinearLayout lytApprovee;

    // 进度
    @Bind(R.id.tv_approve_statue)
    TextView tvApproveStatue;

    @Bind(R.id.progress_line1)
    ImageView progressLine1;
    @Bind(R.id.progress_circle1)
    ImageView progressCircle1;

    @Bind(R.id.progress_line2)
    ImageView progressLine2;
    @Bind(R.id.progress_circle2)
    ImageView progressCircle2;

    @Bind(R.id.progress_line3)
    ImageView progressLine3;
    @Bind(R.id.progress_circle3)
    ImageView progressCircle3;

    @Bind(R.id.tv_progress1)
    TextView tvProgress1;
    @Bind(R.id.tv_progress2)
    TextView tvProgress2;
    @Bind(R.id.tv_progress3)
    TextView tvProgress3;

    @Bind(R.id.tv)
    DLitTextView tv;


    /**
     * These three URLs stay null until setApproveDetail runs. A tap before then passes null to
     * imageBrower, which opens the browser only when TextUtils.isNotEmpty accepts the value.
     */
    private String licenseUrl;
    private String idFrontUrl;
    private String idBackUrl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_company_approve_success;
    }

    @Override
    public String getBarTitle() {
        return "企业认证";
    }

    @Override
    public void initView() {
        // The activity itself is the listener, so these taps arrive in onClick.
        imgIdback.setOnClickListener(this);
        imgIdfront.setOnClickListener(this);
        imgLicense.setOnClickListener(this);

        // Recolours progress step two before any data arrives. The step does not depend on the
        // status value.
        approveProgressUI();
    }

    @Override
    public void initData() {
        // The presenter is neither stored nor called here. Results come back only through the view
        // callbacks it receives as this.
        new CompanyApproveDetailPresenter(context, this);
    }

    @Override
    public void onKeyBack() {
        finish();
    }

    @Override
    public void doBack() {
        finish();
    }

    @Override
    public void barRightAction() {

    }

    @Override
    public void onClick(View v) {
        // Each image id opens its own stored URL. Any other id that reaches this listener is
        // ignored.
        switch (v.getId()) {
            case R.id.img_license:
                imageBrower(licenseUrl);
                break;
            case R.id.img_idback:
                imageBrower(idBackUrl);
                break;
            case R.id.img_idfront:
                imageBrower(idFrontUrl);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields after the base class's setup has finished.
        ButterKnife.bind(this);
    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.showMessage(msg);
    }

    @Override
    public void setApproveDetail(ShopCertInfoBean.ShopCertBean shopCertBean) {
        // Joins the three parts with no separator, so "A", "B" and "C" appear as "ABC".
        tvArea.setText(shopCertBean.getProvince()+shopCertBean.getCity()+shopCertBean.getCounty());
        tvStreet.setText(shopCertBean.getShopAddress());
        tvCompany.setText(shopCertBean.getShopTitle());
        tvIdcard.setCardNumText2(shopCertBean.getIdCard());
        tvLegal.setText(shopCertBean.getLegal());
        tvLincesNo.setText(shopCertBean.getBusinessLicense());

        // The licence image comes from getPicUrl. These fields keep the URLs for later taps, while
        // the displayImage calls below use the same getters for the thumbnails.
        idBackUrl = shopCertBean.getIdBack();
        idFrontUrl = shopCertBean.getIdFront();
        licenseUrl = shopCertBean.getPicUrl();

        displayImage(shopCertBean.getPicUrl(), imgLicense);
        displayImage(shopCertBean.getIdFront(), imgIdfront);
        displayImage(shopCertBean.getIdBack(), imgIdback);

        // status 认证审核。 0审核中 ，1认证
        handleApproveStatus(shopCertBean.getStatus());
    }

    @Override
    public void displayImage(String url, ImageView view) {
        // Glide ties the request to context. It shows the placeholder until the image loads, then
        // scales the image with centerCrop to fill the view.
        Glide.with(context)
                .load(url)
                .centerCrop()
                .placeholder(R.mipmap.placeholder)
                .into(view);
    }

    @Override
    public void handleApproveStatus(int status) {
        // A status of 1 shows lytApprovee and hides the progress area and tv. A status of 0 does
        // the reverse. Any other value changes neither the label nor the visibility, so the
        // layout's defaults or the previous call's state remain.
        switch (status) {
            case 1:
                tvApproveStatue.setText("审核通过");
                rltProgress.setVisibility(View.GONE);
                tv.setVisibility(View.GONE);
                lytApprovee.setVisibility(View.VISIBLE);
                break;
            case 0:
                tvApproveStatue.setText("审核中");
                rltProgress.setVisibility(View.VISIBLE);
                lytApprovee.setVisibility(View.GONE);
                tv.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void approveProgressUI() {
        // Only the second circle, line and label are recoloured. Steps one and three keep whatever
        // the layout gives them.
        progressCircle2.setBackgroundResource(R.drawable.company_approve_circle_007cdc);
        progressLine2.setBackgroundColor(getResources().getColor(R.color.color_0083E3));
        tvProgress2.setTextColor(getResources().getColor(R.color.color_0083E3));
    }

    @Override
    public void imageBrower(String url) {
        if (TextUtils.isNotEmpty(url)) {
            // Wraps the single URL in a one-element array before handing it to the browser. Empty
            // or rejected URLs open nothing.
            ImagePageActivity.imageBrower(activity, 1, new String[]{url});
        }
    }
}
