/*
 * Holds one water bill: account, billing period, status, note, bill id and three money parts as
 * doubles.
 */
package com.dalvabex.mywuxi.model.channel;

/**
 * 水费账单详情
 */
public class PaymentDetailModel {
	private String account;			//户号
	private String month;			//账期
	/**
	 * Status is text, so checks against the pending state compare strings.
	 */
	private String status;			//状态：待付款等
	private String note;			//说明
	private String sys_fee_result_id;	//账单id
	/**
	 * Money parts are double, not text as in other models, and read 0.0 when unset. Binary doubles
	 * give 0.1 + 0.2 = 0.30000000000000004, so round before showing a sum.
	 */
	private double fee_money;		//水费
	private double late_money;		//滞纳金
	private double counter_money;	//手续费

	public String getAccount() {
		return account;
	}
	public void setAccount(String account) {
		this.account = account;
	}
	public String getMonth() {
		return month;
	}
	public void setMonth(String month) {
		this.month = month;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getNote() {
		return note;
	}
	public void setNote(String note) {
		this.note = note;
	}
	public String getSys_fee_result_id() {
		return sys_fee_result_id;
	}
	public void setSys_fee_result_id(String sys_fee_result_id) {
		this.sys_fee_result_id = sys_fee_result_id;
	}
	public double getFee_money() {
		return fee_money;
	}
	public void setFee_money(double fee_money) {
		this.fee_money = fee_money;
	}
	public double getLate_money() {
		return late_money;
	}
	public void setLate_money(double late_money) {
		this.late_money = late_money;
	}
	public double getCounter_money() {
		return counter_money;
	}
	public void setCounter_money(double counter_money) {
		this.counter_money = counter_money;
	}
}
