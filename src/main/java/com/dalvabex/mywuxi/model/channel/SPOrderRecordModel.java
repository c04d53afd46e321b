/*
 * A serializable record of one order: the order number, penalty number, creation and update times,
 * a status and its value text, an amount and info text. Every field is a String with a plain
 * getter and setter, so times and money are neither parsed nor checked here, and unset fields are
 * null.
 */
package com.dalvabex.mywuxi.model.channel;

import java.io.Serializable;

/*
 * 充值记录
 */
public class SPOrderRecordModel implements Serializable{

	/**
	 * This serial version is fixed, and changing it stops instances serialized earlier from being
	 * read back.
	 */
	private static final long serialVersionUID = -4518055407539774004L;
	
	private String sp_order_no;
	private String penalty_number;
	private String create_time;
	private String update_time;
	/**
	 * Status and spStatusValue are set separately, and nothing here keeps them consistent with
	 * each other.
	 */
	private String status;
	private String spStatusValue;
	private String money;
	private String illegal_info;
	
	public String getSp_order_no() {
		return sp_order_no;
	}
	public void setSp_order_no(String sp_order_no) {
		this.sp_order_no = sp_order_no;
	}
	public String getPenalty_number() {
		return penalty_number;
	}
	public void setPenalty_number(String penalty_number) {
		this.penalty_number = penalty_number;
	}
	public String getCreate_time() {
		return create_time;
	}
	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}
	public String getUpdate_time() {
		return update_time;
	}
	public void setUpdate_time(String update_time) {
		this.update_time = update_time;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getSpStatusValue() {
		return spStatusValue;
	}
	public void setSpStatusValue(String spStatusValue) {
		this.spStatusValue = spStatusValue;
	}
	public String getMoney() {
		return money;
	}
	public void setMoney(String money) {
		this.money = money;
	}
	public String getIllegal_info() {
		return illegal_info;
	}
	public void setIllegal_info(String illegal_info) {
		this.illegal_info = illegal_info;
	}
}
