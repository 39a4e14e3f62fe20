package com.talvilor.app.domain.apiservice.service.user;

import com.talvilor.app.base.FYRsp;
import com.talvilor.app.domain.apiservice.param.BaseAddressParam;
import com.talvilor.app.domain.bean.system.BaseBean;
import com.talvilor.app.domain.bean.user.BaseUserInfo;
import com.talvilor.app.domain.bean.user.DefaultAddressBean;
import com.talvilor.app.domain.bean.user.LoginBean;
import com.talvilor.app.domain.bean.user.MessageSettingBean;
import com.talvilor.app.domain.bean.user.ReceiptAddressBean;

/**
 * Each method starts a request and reports through rsp instead of returning a value. Parameter
 * order is not uniform: userId comes first in some methods and last in others, so check the order
 * at every call. Where neighbouring parameters share a type, a swap still compiles and goes
 * unnoticed. Examples are addressId and userId in addressDel, the four Integer values of messageSet,
 * newPwd and phone in findPwdForNew, and checkCode, domain, idCard and userMobile in
 * forgetPayPwdCheck. setAddress takes county as a fourth String after province, city and address.
 * messageSet uses boxed Integer parameters, while the other methods take userId as an int.
 */
public interface IUserService {

    /**
     * 消息设置
     *
     * @param orderNew
     * @param pay
     * @param userId
     * @param withdraw
     * @param rsp
     */
    void messageSet(Integer orderNew, Integer pay, Integer userId, Integer withdraw, FYRsp<BaseBean> rsp);

    /**
     * 检查支付密码是否正确
     *
     * @param userId
     * @param payPassword
     * @param rsp
     */
    void checkPayPwd(int userId, String payPassword, FYRsp<BaseBean> rsp);

    /**
     * 设置登录密码
     *
     * @param newPassword
     * @param userId
     * @param rsp
     */
    void setNewPassword(String newPassword, String oldPassword, int userId, FYRsp<BaseBean> rsp);

    /**
     * 设置昵称
     *
     * @param nickName
     * @param userId
     * @param rsp
     */
    void setNickName(String nickName, int userId, FYRsp<BaseBean> rsp);

    /**
     * 设置主营业务
     *
     * @param mainBusiness
     * @param userId
     * @param rsp
     */
    void setMainBussiness(String mainBusiness, int userId, FYRsp<BaseBean> rsp);

    /**
     * 设置公司名称
     *
     * @param userId
     * @param rsp
     */
    void setCompany(String companyName, int userId, FYRsp<BaseBean> rsp);

    /**
     * 设置地区
     *
     * @param province
     * @param city
     * @param address
     * @param county
     * @param userId
     * @param rsp
     */
    void setAddress(String province, String city, String address, String county, int userId, FYRsp<BaseBean> rsp);

    /**
     * 设置签名密码
     *
     * @param signPwdCode
     * @param userId
     * @param rsp
     */
    void setSignPwd(String signPwdCode, int userId, FYRsp<BaseBean> rsp);

    /**
     * 设置头像
     *
     * @param userId
     * @param faceUrl
     * @param rsp
     */
    void setUserFace(int userId, String faceUrl, FYRsp<BaseBean> rsp);

    /**
     * 设置新的支付密码
     *
     * @param newPwd
     * @param oldPwd
     * @param userId
     * @param rsp
     */
    void setNewPayPassword(String newPwd, String oldPwd, int userId, FYRsp<BaseBean> rsp);

    /**
     * 修改支付密码
     *
     * @param payPassword
     * @param userId
     * @param rsp
     */
    void changePayPassword(String payPassword, int userId, FYRsp<BaseBean> rsp);

    /**
     * 忘记支付密码
     *
     * @param checkCode
     * @param domain
     * @param idCard
     * @param userId
     * @param userMobile
     * @param rsp
     */
    void forgetPayPwdCheck(String checkCode, String domain, String idCard, int userId, String userMobile, FYRsp<BaseBean> rsp);

    /**
     * 找回密码，设置新密码
     *
     * @param newPwd
     * @param phone
     * @param rsp
     */
    void findPwdForNew(String newPwd, String phone, FYRsp<BaseBean> rsp);

    /**
     * 登录
     *
     * @param account
     * @param password
     * @param rsp
     */
    void login(String account, String password, FYRsp<LoginBean> rsp);

    /**
     * 更新手机号
     *
     * @param phone
     * @param userId
     * @param rsp
     */
    void updatePhone(String phone, int userId, FYRsp<BaseBean> rsp);

    /**
     * 根据userId获取用户信息
     *
     * @param userId
     * @param rsp
     */
    void getUserShortInfo(int userId, FYRsp<BaseUserInfo> rsp);

    /**
     * 获取默认地址
     *
     * @param userId
     * @param rsp
     */
    void getDefaultAddr(int userId, FYRsp<DefaultAddressBean> rsp);

    /**
     * 获取地址列表
     *
     * @param userId
     * @param rsp
     */
    void getUserAddrList(int userId, FYRsp<ReceiptAddressBean> rsp);

    /**
     * del address
     *
     * @param addressId
     * @param userId
     * @param rsp
     */
    void addressDel(int addressId, int userId, FYRsp<BaseBean> rsp);

    /**
     * 更新地址
     *
     * @param param
     * @param rsp
     */
    void addressUpdate(BaseAddressParam param, FYRsp<BaseBean> rsp);

    /**
     * 获取银行列表
     *
     * @param userId
     * @param rsp
     */
    void getBankList(int userId, FYRsp<BaseBean> rsp);

    /**
     * 获取消息设置
     *
     * @param userId
     * @param rsp
     */
    void getMsgSetting(int userId, FYRsp<MessageSettingBean> rsp);

    /**
     * 增加地址
     *
     * @param param
     * @param rsp
     */
    void addressAdd(BaseAddressParam param, FYRsp<BaseBean> rsp);

    /**
     * logout
     *
     * @param userId
     * @param rsp
     */
    void logout(int userId, FYRsp<BaseBean> rsp);
}
