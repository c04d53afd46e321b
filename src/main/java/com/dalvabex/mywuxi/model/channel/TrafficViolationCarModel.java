/*
 * A serializable record of one vehicle linked to a user. It holds the owner's name and phone, the
 * plate, frame and engine numbers, the vehicle type id and name, a summary of violation count,
 * fine and points, and an entry time. All twelve fields are Strings with plain setters and getters
 * that do no parsing or validation. Numbers such as the count, fine and points therefore arrive
 * and leave as text, and unset fields are null.
 */
package com.dalvabex.mywuxi.model.channel;

import java.io.Serializable;

public class TrafficViolationCarModel implements Serializable{

	/**
	 * This serial version is fixed, and altering it makes instances serialized earlier unreadable.
	 */
	private static final long serialVersionUID = -3926121147175548935L;
	private String user_id;				//通行证号
	private String owner_name;			//车主姓名
	private String owner_mobile;		//车主电话
	private String plate_number;		//车牌信息
	private String frame_number;		//车架号
	private String engine_number;		//引擎号
	/**
	 * The type id and the type name are stored independently, so setting one does not update the
	 * other.
	 */
	private String vehicle_type_id;		//车辆类型编号
	private String vehicletype_name;	//车辆类型名称
	/**
	 * Violatereg_number, money and violatereg_points are plain text, so any sum or comparison
	 * needs conversion by the caller; for example, "3" must be parsed to 3 first.
	 */
	private String violatereg_number;		//违章条数
	private String money;				//罚款金额
	private String violatereg_points;		//扣除的综合分数
	private String create_time;		//录入时间
	
	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}
	public String getUser_id() {
		return user_id;
	}
	public void setOwner_name(String owner_name) {
		this.owner_name = owner_name;
	}
	public String getOwner_name() {
		return owner_name;
	}
	public void setOwner_mobile(String owner_mobile) {
		this.owner_mobile = owner_mobile;
	}
	public String getOwner_mobile() {
		return owner_mobile;
	}
	public void setPlate_number(String plate_number) {
		this.plate_number = plate_number;
	}
	public String getPlate_number() {
		return plate_number;
	}
	public void setFrame_number(String frame_number) {
		this.frame_number = frame_number;
	}
	public String getFrame_number() {
		return frame_number;
	}
	public void setEngine_number(String engine_number) {
		this.engine_number = engine_number;
	}
	public String getEngine_number() {
		return engine_number;
	}
	public void setVehicle_type_id(String vehicle_type_id) {
		this.vehicle_type_id = vehicle_type_id;
	}
	public String getVehicle_type_id() {
		return vehicle_type_id;
	}
	public void setVehicletype_name(String vehicletype_name) {
		this.vehicletype_name = vehicletype_name;
	}
	public String getVehicletype_name() {
		return vehicletype_name;
	}
	public void setViolatereg_number(String violatereg_number) {
		this.violatereg_number = violatereg_number;
	}
	public String getViolatereg_number() {
		return violatereg_number;
	}
	public void setMoney(String money) {
		this.money = money;
	}
	public String getMoney() {
		return money;
	}
	public void setViolatereg_points(String violatereg_points) {
		this.violatereg_points = violatereg_points;
	}
	public String getViolatereg_points() {
		return violatereg_points;
	}
	public String getCreate_time() {
		return create_time;
	}
	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}
	
}
