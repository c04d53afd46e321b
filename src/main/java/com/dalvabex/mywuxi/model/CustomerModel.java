/*
 * Holds the logged-in user's id, login name, nickname and avatar; it is Serializable, so it can be
 * stored or passed as one object.
 */
package com.dalvabex.mywuxi.model;

import java.io.Serializable;

/**
 * 登录用户信息
 */
public class CustomerModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * An int, so it reads 0 when never set. The API methods take ids as String, so callers convert
	 * it, e.g. 42 becomes "42".
	 */
	private int customerId;			//用户id
	private String customerUsername;	//用户名
	private String customerNickname;	//昵称
	private String customerImg;		//头像

	public int getCustomerId() {
		return customerId;
	}

	public void setCustomerId(int customerId) {
		this.customerId = customerId;
	}

	public String getCustomerUsername() {
		return customerUsername;
	}

	public void setCustomerUsername(String customerUsername) {
		this.customerUsername = customerUsername;
	}

	public String getCustomerNickname() {
		return customerNickname;
	}

	public void setCustomerNickname(String customerNickname) {
		this.customerNickname = customerNickname;
	}

	public String getCustomerImg() {
		return customerImg;
	}

	public void setCustomerImg(String customerImg) {
		this.customerImg = customerImg;
	}
}
