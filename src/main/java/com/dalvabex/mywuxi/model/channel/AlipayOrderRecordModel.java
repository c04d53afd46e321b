/*
 * Holds one payment order as display text: number, product, amount, status, time and its
 * sub-orders; nothing is parsed here.
 */
package com.dalvabex.mywuxi.model.channel;

/**
 * 支付订单记录
 */
public class AlipayOrderRecordModel {
	private String order_no;		//订单号
	private String product_name;	//产品名称
	/**
	 * The money is text, so totals need parsing.
	 */
	private String money;			//金额(元)
	private String statusValue;		//状态
	private String create_time;		//下单时间
	/**
	 * spOrder stays raw JSON array text; a caller must parse it to list the sub-orders.
	 */
	private String spOrder;			//子订单(JSON数组)

	public String getOrder_no() {
		return order_no;
	}
	public void setOrder_no(String order_no) {
		this.order_no = order_no;
	}
	public String getProduct_name() {
		return product_name;
	}
	public void setProduct_name(String product_name) {
		this.product_name = product_name;
	}
	public String getMoney() {
		return money;
	}
	public void setMoney(String money) {
		this.money = money;
	}
	public String getStatusValue() {
		return statusValue;
	}
	public void setStatusValue(String statusValue) {
		this.statusValue = statusValue;
	}
	public String getCreate_time() {
		return create_time;
	}
	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}
	public String getSpOrder() {
		return spOrder;
	}
	public void setSpOrder(String spOrder) {
		this.spOrder = spOrder;
	}
}
