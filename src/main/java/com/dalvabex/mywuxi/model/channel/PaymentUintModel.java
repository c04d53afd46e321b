/*
 * Holds a payment unit's name; it has a getter but no setter.
 */
package com.dalvabex.mywuxi.model.channel;

/**
 * 缴费单位
 */
public class PaymentUintModel {
	private String payUnitName;	//单位名称

	public String getPayUnitName() {
		return payUnitName;
	}
}
