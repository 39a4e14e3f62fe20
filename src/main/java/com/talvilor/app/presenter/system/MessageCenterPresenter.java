/*
 * Pages through the user's system messages and handles reading and deleting them. The paging state
 * lives in MessageCenterMd: refresh resets it to the first page and loadMore moves it on by one
 * page. getMsgList then asks the service for the md's message type and current page, 20 items at a
 * time. The view receives each page together with the isRefresh flag, passed through unchanged.
 */
package com.talvilor.app.presenter.system;

import android.content.Context;

import com.talvilor.app.base.FYRsp;
import com.talvilor.app.domain.apiservice.service.system.ISystemService;
import com.talvilor.app.domain.apiservice.service.system.SystemService;
import com.talvilor.app.domain.bean.system.BaseBean;
import com.talvilor.app.domain.bean.system.SysMsgBean;
import com.talvilor.app.model.system.MessageCenterMd;
import com.talvilor.app.util.sputil.SpUtil;
import com.talvilor.app.view.iview.system.IMessageCenterView;

/**
 * 描述：消息中心Presenter
 */
public class MessageCenterPresenter {
    private Context context;
    private IMessageCenterView view;               //消息中心view
    private MessageCenterMd md;                    //数据处理
    private ISystemService service;                //服务
    private final int userId;                      //用户ID

    public MessageCenterPresenter(Context context, IMessageCenterView view) {
        this.context = context;
        this.view = view;
        this.md = new MessageCenterMd();
        this.service = new SystemService(context);

        // Read once at construction and sent with every request, so all calls act for the same
        // user.
        userId = SpUtil.getInt(context, "sp.filename.userbase", "sp.key.user..id");
    }

    /**
     * 刷新网络
     */
    public void refresh(){
        md.setFirst();
        getMsgList(true);
    }

    /**
     * 加载更多
     */
    public void loadMore(){
        // The page is moved before the request is sent. From page 3, loadMore asks for page 4, and
        // if that fails the failure handler sets the page back to 3.
        md.incrPage();
        getMsgList(false);
    }

    /**
     * 获取消息
     */
    public void getMsgList(final boolean isRefresh){
        // The page size of 20 is fixed here and is not kept in the md.
        service.getSysMssage(md.getMsgType(), md.getPage(),
                20, userId, new FYRsp<SysMsgBean>() {
                    @Override
                    public void onSuccess(SysMsgBean bean) {
                        view.upMessageList(bean.getSysMessages(), isRefresh);
                    }

                    @Override
                    public void onFailure(String error) {
                        // A failed load-more gives its page back, so the next one asks for that
                        // page again.
                        if (!isRefresh) {
                            md.setPage(md.getPage() - 1);
                        }
                        view.showMessage(error);
                    }
                });
    }

    /**
     * 阅读消息
     *
     * @param msgId 消息ID
     */
    public void msgRead(int msgId){
        service.msgReaded(msgId, userId, new FYRsp<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                // Only the view is told; the list is not reloaded here.
                view.readSuccess();
            }

            @Override
            public void onFailure(String error) {
                view.showMessage(error);
            }
        });
    }

    /**
     * 删除消息
     *
     * @param msgId 消息ID
     */
    public void delMsg(String msgId){
        service.delSysMessage(userId, msgId, new FYRsp<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                view.showMessage(bean.getMsg());
                // After a delete, the list is reloaded through refresh rather than patched, so
                // paging starts again from the first page.
                refresh();
            }

            @Override
            public void onFailure(String error) {
                view.showMessage(error);
            }
        });
    }

}
