/*
 * Pages through the user's refund-appeal records and lets the user cancel or delete one after
 * confirming in a dialog. Filters and the current page live in the AppealRecodeMd model: refresh
 * resets it to the first page and loadMore advances it. Both then call getAppealRecodes, which
 * reads the page, the filters and the stored user id and asks for 20 records. pointDialog shows a
 * confirm dialog whose confirm button runs cancel or delete, depending on the label it was given.
 * Both actions report success through handleOrderSuccess.
 */
package com.talvilor.app.presenter.order;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;

import com.talvilor.app.base.FYRsp;
import com.talvilor.app.domain.apiservice.service.order.IOrderService;
import com.talvilor.app.domain.apiservice.service.order.OrderService;
import com.talvilor.app.domain.bean.order.AppealRecodeBean;
import com.talvilor.app.domain.bean.system.BaseBean;
import com.talvilor.app.model.order.AppealRecodeMd;
import com.talvilor.app.util.sputil.SpUtil;
import com.talvilor.app.view.iview.order.IAppealRecodeView;
import com.talvilor.app.widget.dialog.NormalDialog;
import com.talvilor.app.widget.dialog.OnBtnClickL;

/**
 * 申诉记录逻辑
 */

public class AppealRecodePresenter {
    private IAppealRecodeView view;
    private Context context;
    /**
     * Holds the filter values and the current page number shared by refresh, loadMore and
     * getAppealRecodes.
     */
    private AppealRecodeMd md;
    private IOrderService service;

    public AppealRecodePresenter(Context context, IAppealRecodeView view) {
        this.context = context;
        this.view = view;
        md = new AppealRecodeMd();
        service = new OrderService(context);
    }

    /**
     * 下拉刷新
     */
    public void refresh() {
        // Resetting before the request makes a refresh always ask for the first page, whatever
        // page loadMore had reached.
        md.setFirst();
        getAppealRecodes(true);
    }

    /**
     * 上拉加载更多
     */
    public void loadMore() {
        // The page is advanced before the request; a failed load gives it back, so a later
        // loadMore asks for the same page again.
        md.incrPage();
        getAppealRecodes(false);
    }

    /**
     * 获取申诉录
     */
    public void getAppealRecodes(final boolean isRefresh) {
        // The user id is read from preferences on each call, and the page size is fixed at 20
        // records.
        service.getRefundMediate(
                md.getEndTime(),
                md.getStartTime(),
                md.getOrderId(),
                md.getStatus(),
                SpUtil.getInt(context, "sp.filename.userbase", "sp.key.user..id"),
                md.getPage(),
                20,
                new FYRsp<AppealRecodeBean>() {
                    @Override
                    public void onSuccess(AppealRecodeBean appealRecodeBean) {
                        // isRefresh is handed to the view so it can tell a reloaded first page
                        // from an extra page.
                        view.initRecodeList(appealRecodeBean.getUserOrderRefundMediateItems(), isRefresh);
                    }

                    @Override
                    public void onFailure(String msg) {
                        // A failed load-more gives its page back, so the next one asks for that
                        // page again.
                        if (!isRefresh) {
                            md.setPage(md.getPage() - 1);
                        }
                        view.showMessage(msg);
                    }
                });
    }

    /**
     * 取消申诉
     *
     * @param userId
     * @param mediateId
     */
    public void cancel(int userId, int mediateId) {
        // Mind the order: this method takes userId then mediateId, but the service is called with
        // mediateId first.
        service.refundMediateCancel(mediateId, userId, new FYRsp<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                view.handleOrderSuccess();
            }

            @Override
            public void onFailure(String msg) {
                view.showMessage(msg);
            }
        });
    }

    /**
     * 删除
     *
     * @param userId
     * @param mediateId
     */
    public void delOrder(int userId, int mediateId) {
        // This has the same argument order swap as cancel, and the same handleOrderSuccess
        // callback on success.
        service.refundMediateDel(mediateId, userId, new FYRsp<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                view.handleOrderSuccess();
            }

            @Override
            public void onFailure(String msg) {
                view.showMessage(msg);
            }
        });
    }

    /**
     * dialog
     *
     * @param btnAction
     */
    public void pointDialog(final String btnAction, String poingMsg, final int userId, final int orderId) {
        final NormalDialog dialog = new NormalDialog(context);
        dialog
                .isTitleShow(true)
                .style(1)
                .bgColor(Color.parseColor("#ffffff"))
                .cornerRadius(5)
                .title("提示")
                .titleTextSize(15.5f)
                .titleTextColor(Color.parseColor("#000000"))
                .titleLineHeight(0)
                .content(poingMsg)
                .btnText("取消", "确定")
                .contentGravity(Gravity.CENTER)
                .contentTextColor(Color.parseColor("#383838"))
                .contentTextSize(14.5f)
                .dividerColor(Color.parseColor("#DCDCDC"))
                .btnTextSize(15f, 15f)
                .btnTextColor(Color.parseColor("#097DFE"), Color.parseColor("#097DFE"))
                .btnPressColor(Color.parseColor("#E3E3E3"))
                .widthScale(0.85f)
                .show();

        // The first listener belongs to the 取消 button and only closes the dialog; the second, for
        // 确定, runs the action.
        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        // The action is chosen by the exact label text passed as btnAction: 删除
                        // deletes, 取消申诉 cancels, and any other text does nothing but close the
                        // dialog.
                        switch (btnAction) {
                            case "删除":
                                // orderId is passed where delOrder and cancel expect a mediate id.
                                delOrder(userId, orderId);
                                break;
                            case "取消申诉":
                                cancel(userId, orderId);
                                break;
                        }
                        // The dialog closes right after the request starts, without waiting for
                        // its result.
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                });
    }
}
