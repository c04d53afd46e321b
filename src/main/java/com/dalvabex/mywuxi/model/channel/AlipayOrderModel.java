/*
 * Holds one payment order as plain text: the paying user, the order numbers on both sides, the
 * product, the amount and a description. Nothing is checked or converted, and each field stays
 * null until its setter is called.
 */
package com.dalvabex.mywuxi.model.channel;

import java.io.Serializable;

public class AlipayOrderModel implements Serializable{

	/**
	 * This serial version is fixed, and changing it stops instances serialized earlier from being
	 * read back.
	 */
	private static final long serialVersionUID = 1L;
	private String userId;			//用户id
	private String orderNumber;		//订单号
	private String paypalOrderNumber;		//支付宝订单号
	private String productName;		//产品名称
	/**
	 * The amount is kept as a String, so any arithmetic or formatting of it happens outside this
	 * class.
	 */
	private String realMoney;		//金额(元)
	private String orderDescription;//描述
	
	
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public String getOrderNumber() {
		return orderNumber;
	}
	public void setOrderNumber(String orderNumber) {
		this.orderNumber = orderNumber;
	}
	public String getPaypalOrderNumber() {
		return paypalOrderNumber;
	}
	public void setPaypalOrderNumber(String paypalOrderNumber) {
		this.paypalOrderNumber = paypalOrderNumber;
	}
	public String getProductName() {
		return productName;
	}
	public void setProductName(String productName) {
		this.productName = productName;
	}
	
	public String getRealMoney() {
		return realMoney;
	}
	public void setRealMoney(String realMoney) {
		this.realMoney = realMoney;
	}
	public String getOrderDescription() {
		return orderDescription;
	}
	public void setOrderDescription(String orderDescription) {
		this.orderDescription = orderDescription;
	}
	
}
