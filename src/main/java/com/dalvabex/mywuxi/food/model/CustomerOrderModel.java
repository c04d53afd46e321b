/*
 * Holds one appointment row parsed from the order response. CustomerOrderAdapter shows restName,
 * arriveTime and personNum.
 */
package com.dalvabex.mywuxi.food.model;

/**
 * 用户的餐厅预约订单
 */
public class CustomerOrderModel {
	/**
	 * Carried over from the response but not shown in the order row.
	 */
	private String restId;
	private String restName;
	private String arriveTime;
	/**
	 * Kept as a string, and the adapter appends 人 without parsing it.
	 */
	private String personNum;

	public String getRestId() { return restId; }
	public void setRestId(String restId) { this.restId = restId; }
	public String getRestName() { return restName; }
	public void setRestName(String restName) { this.restName = restName; }
	public String getArriveTime() { return arriveTime; }
	public void setArriveTime(String arriveTime) { this.arriveTime = arriveTime; }
	public String getPersonNum() { return personNum; }
	public void setPersonNum(String personNum) { this.personNum = personNum; }
}
