package com.talvilor.app.domain.apiservice.service.system;

import com.talvilor.app.base.FYRsp;
import com.talvilor.app.domain.apiservice.param.RegisterParam;
import com.talvilor.app.domain.apiservice.param.SystemParam;
import com.talvilor.app.domain.bean.system.AdBean;
import com.talvilor.app.domain.bean.system.BaseBean;
import com.talvilor.app.domain.bean.system.HomeIndexBean;
import com.talvilor.app.domain.bean.system.SysMsgBean;
import com.talvilor.app.domain.bean.system.VerCodeBean;
import com.talvilor.app.domain.bean.user.BaseUserInfo;

import java.util.List;

/**
 * Callers get results through the FYRsp argument, never a return value. In getHomeIndex, rsp comes
 * before isShowDialog; in every other method rsp is the last parameter.
 */
public interface ISystemService {


    /**
     * 获取验证码
     *
     * @param phone
     * @param doMaim
     * @param needCheckPhone
     * @param rsp
     */
    void getVerCode(String phone, String doMaim, boolean needCheckPhone, FYRsp<VerCodeBean> rsp);

    /**
     * 注册
     *
     * @param param
     * @param rsp
     */
    void register(RegisterParam param, FYRsp<BaseUserInfo> rsp);

    /**
     * 获取系统消息列表
     *
     * @param msgType
     * @param page
     * @param pageSize
     * @param userId
     * @param rsp
     */
    void getSysMssage(String msgType, int page, int pageSize, int userId, FYRsp<SysMsgBean> rsp);

    /**
     * 检查验证码的有效性
     *
     * @param code
     * @param phone
     * @param domain
     * @param rsp
     */
    void checkVerCode(String code, String phone, String domain, FYRsp<BaseBean> rsp);

    /**
     * 获取首页信息
     *
     * @param userId
     * @param rsp
     */
    void getHomeIndex(int userId, FYRsp<HomeIndexBean> rsp, boolean isShowDialog);

    /**
     * 设置签名的状态
     *
     * @param isOpen
     * @param rsp
     */
    void setSignConfing(int isOpen, FYRsp<BaseBean> rsp);

    /**
     * 通知后台，该消息已读
     *
     * @param msgId
     * @param userId
     * @param rsp
     */
    void msgReaded(int msgId, int userId, FYRsp<BaseBean> rsp);

    /**
     * 获取Ad
     *
     * @param position
     * @param rsp
     */
    void getAd(String position, FYRsp<List<AdBean.AdItemsBean>> rsp);

    /**
     * msgId is a String here, while msgReaded takes an int msgId. userId is a boxed Integer rather
     * than an int.
     */
    void delSysMessage(Integer userId, String msgId, FYRsp<BaseBean> rsp);

    /**
     * Takes a ready SystemParam rather than separate values, unlike setSignConfing, which builds
     * its own param from isOpen.
     */
    void getSignConfing(SystemParam param, FYRsp<BaseBean> rsp);
}
