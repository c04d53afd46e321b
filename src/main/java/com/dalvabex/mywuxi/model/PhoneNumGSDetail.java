/*
 * Serializable holder for a phone number, its number-category string and its city, each kept as a
 * String, so leading zeros and formatting in the number survive unchanged.
 */
package com.dalvabex.mywuxi.model;

import java.io.Serializable;

public class PhoneNumGSDetail implements Serializable{

	private static final long serialVersionUID = 1L;
	
	private String phoneNum;
	private String  cardType ; //靓号类型
	private String  city;
	public void setPhoneNum(String phoneNum) {
		this.phoneNum = phoneNum;
	}
	public String getPhoneNum() {
		return phoneNum;
	}
	public void setCardType(String cardType) {
		this.cardType = cardType;
	}
	public String getCardType() {
		return cardType;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public String getCity() {
		return city;
	}

}
