/*
 * Submits a new trade order and validates the trade form as the user types. The constructor reads
 * the shop id from preferences once. checkParam combines three text streams, stores the result and
 * the first error message in ApplyForTradeMd, and tells the view to change the submit button.
 * isCheck and checkMsg read that stored state back. userOrderAdd sends the view's fields with
 * fixed order constants.
 */
package com.talvilor.app.presenter.order;

import android.content.Context;

import com.dlit.tool.util.bossonz.TextUtils;
import com.talvilor.app.base.FYRsp;
import com.talvilor.app.domain.apiservice.rx.RxSubscribe;
import com.talvilor.app.domain.apiservice.service.order.IOrderService;
import com.talvilor.app.domain.apiservice.service.order.OrderService;
import com.talvilor.app.domain.bean.system.BaseBean;
import com.talvilor.app.model.order.ApplyForTradeMd;
import com.talvilor.app.util.sputil.SpUtil;
import com.talvilor.app.view.iview.order.IApplyForTraddeView;

import rx.Observable;
import rx.functions.Func3;

public class ApplyForTradePresenter {
    private IApplyForTraddeView view;
    private Context context;
    private IOrderService service;
    private final int shopId;
    private ApplyForTradeMd md;

    public ApplyForTradePresenter(Context context, IApplyForTraddeView view) {
        this.view = view;
        this.context = context;
        service = new OrderService(context);
        md = new ApplyForTradeMd();
        shopId = SpUtil.getInt(context, "sp.filename.userbase", "sp.key.shop.id");
    }

    /**
     * 添加交易申请
     */
    public void userOrderAdd(int userId) {
        // Only a null amount is rejected here; the other fields are sent as the view returns them,
        // and the amount getter is called again for the request.
        if (view.getorderAmount() != null) {
            service.userOrderAdd(
                    view.getProducts(),
                    view.getRemark(),
                    view.getorderAmount(),
                    ApplyForTradeMd.ORDER_TYPE,
                    ApplyForTradeMd.UN_PAY,
                    shopId,
                    ApplyForTradeMd.BE_TO_SHIP,
                    userId,
                    new FYRsp<BaseBean>() {
                        @Override
                        public void onSuccess(BaseBean baseBean) {
                            view.showMessage(baseBean.getMsg());
                            view.applyTradeSuccess();
                        }

                        @Override
                        public void onFailure(String msg) {
                            view.showMessage(msg);
                        }
                    });
        } else {
            view.showMessage("请输入合法金额");
        }
    }


    /**
     * 数据验证
     */
    public void checkParam(Observable<CharSequence> tradeParentersOb,
                           Observable<CharSequence> productsOb,
                           Observable<CharSequence> descriptionOb) {
        // combineLatest waits until each of the three streams has emitted once, then re-runs the
        // check on every new value from any of them.
        Observable.combineLatest(tradeParentersOb, productsOb, descriptionOb, new Func3<CharSequence, CharSequence, CharSequence, Boolean>() {
            @Override
            public Boolean call(CharSequence charSequence, CharSequence charSequence1, CharSequence charSequence2) {
                // Fields are checked in order and the first empty one sets the message; for
                // example, a chosen partner with an empty product name and an empty description
                // gives 请输入商品名称.
                if (TextUtils.isEmpty(charSequence)) {
                    md.setCheckMsg("请选择交易对象");
                    return false;
                }
                if (TextUtils.isEmpty(charSequence1)) {
                    md.setCheckMsg("请输入商品名称");
                    return false;
                }
                if (TextUtils.isEmpty(charSequence2)) {
                    md.setCheckMsg("请输入交易说明");
                    return false;
                }

                return true;
            }
        }).subscribe(new RxSubscribe<Boolean>(context) {
            @Override
            protected void _onNext(Boolean aBoolean) {
                // The result is stored so isCheck reflects the latest input; before the first
                // combined emission, isCheck returns whatever the model starts with.
                md.setCeck(aBoolean);
                view.setApplyTradeBtnBg(aBoolean);
            }

            @Override
            protected void _onError(String message) {

            }

            @Override
            protected boolean showDialog() {
                return false;
            }
        });
    }

    public boolean isCheck() {
        return md.isCeck();
    }

    public String checkMsg() {
        return md.getCheckMsg();
    }
}
