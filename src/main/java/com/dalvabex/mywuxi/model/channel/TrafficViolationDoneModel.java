/*
 * A serializable row for one violation entry carrying an order number. It holds the creation and
 * update times, a status and its status text, the violation's time, points, area, fine, code,
 * agent fee, penalty number and info, all as Strings. A boolean isExpand, false by default, sits
 * alongside the data; it is read with isExpand() and written with setExpand(). The getters and
 * setters store and return values unchanged, with no parsing.
 */
package com.dalvabex.mywuxi.model.channel;

import java.io.Serializable;

/*
 * 	违章已办理 列表
 */
public class TrafficViolationDoneModel implements Serializable{

	/**
	 * This serial version is fixed, and changing it stops instances serialized earlier from being
	 * read back.
	 */
	private static final long serialVersionUID = -4550112521668463202L;
	
	private String sp_order_no;
	private String create_time;
	private String update_time;
	private String status;
	private String spStatusValue;
	/**
	 * The illegal_* fields match the camelCase fields of TrafficViolationModel by name, but
	 * nothing here converts between the two classes.
	 */
	private String illegal_time;
	private String illegal_points;
	private String illegal_area;
	private String illegal_fine;
	private String illegal_code;
	private String illegal_agent_fee;
	private String penalty_number;
	private String illegal_info;	//违章信息
	/**
	 * This flag is not set from the data fields and starts false for each new instance. Bean-style
	 * tools see it as the property expand because of the isExpand and setExpand names. It is
	 * serialized with the rest, since it is not transient.
	 */
	private boolean isExpand = false;
	
	public String getSp_order_no() {
		return sp_order_no;
	}
	public void setSp_order_no(String sp_order_no) {
		this.sp_order_no = sp_order_no;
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
	public String getIllegal_time() {
		return illegal_time;
	}
	public void setIllegal_time(String illegal_time) {
		this.illegal_time = illegal_time;
	}
	public String getIllegal_points() {
		return illegal_points;
	}
	public void setIllegal_points(String illegal_points) {
		this.illegal_points = illegal_points;
	}
	public String getIllegal_area() {
		return illegal_area;
	}
	public void setIllegal_area(String illegal_area) {
		this.illegal_area = illegal_area;
	}
	public String getIllegal_fine() {
		return illegal_fine;
	}
	public void setIllegal_fine(String illegal_fine) {
		this.illegal_fine = illegal_fine;
	}
	public String getIllegal_code() {
		return illegal_code;
	}
	public void setIllegal_code(String illegal_code) {
		this.illegal_code = illegal_code;
	}
	public String getPenalty_number() {
		return penalty_number;
	}
	public void setPenalty_number(String penalty_number) {
		this.penalty_number = penalty_number;
	}
	public String getIllegal_agent_fee() {
		return illegal_agent_fee;
	}
	public void setIllegal_agent_fee(String illegal_agent_fee) {
		this.illegal_agent_fee = illegal_agent_fee;
	}
	public String getIllegal_info() {
		return illegal_info;
	}
	public void setIllegal_info(String illegal_info) {
		this.illegal_info = illegal_info;
	}
	public boolean isExpand() {
		return isExpand;
	}
	public void setExpand(boolean isExpand) {
		this.isExpand = isExpand;
	}
}
