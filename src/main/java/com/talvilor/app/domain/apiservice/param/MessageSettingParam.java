/*
 * Plain bean holding a user id and three Integer settings (orderNew, pay, withdraw), with a getter
 * and setter for each. The boxed fields stay null until they are set, so unboxing one without a
 * check can throw.
 */
package com.talvilor.app.domain.apiservice.param;

public class MessageSettingParam {

	Integer orderNew;
	Integer pay;
	Integer userId;
	Integer withdraw;
	
	public Integer getOrderNew() {
		return orderNew;
	}
	public void setOrderNew(Integer orderNew) {
		this.orderNew = orderNew;
	}
	public Integer getPay() {
		return pay;
	}
	public void setPay(Integer pay) {
		this.pay = pay;
	}
	public Integer getUserId() {
		return userId;
	}
	public void setUserId(Integer userId) {
		this.userId = userId;
	}
	public Integer getWithdraw() {
		return withdraw;
	}
	public void setWithdraw(Integer withdraw) {
		this.withdraw = withdraw;
	}
	
}
