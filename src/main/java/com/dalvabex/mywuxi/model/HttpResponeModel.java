/*
 * Top-level shape of a backend reply: a status code and message, with list or single-record data
 * left as JSON text for a second parse.
 */
package com.dalvabex.mywuxi.model;

import java.io.Serializable;

/**
 * 后台接口的通用返回
 */
public class HttpResponeModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * An int defaulting to 0, so a reply without retCode is treated as a failure by ModelCallback,
	 * which checks for 1.
	 */
	private int retCode;			//返回码，1 为成功
	private String retMsg;			//返回信息
	/**
	 * ModelCallback.rows turns null here into an empty list.
	 */
	private String rows;			//数据列表（JSON 文本）
	private String rowData;			//单条数据（JSON 文本）
	private String vehiclerecord_id;	//违章记录id

	public int getRetCode() {
		return retCode;
	}

	public void setRetCode(int retCode) {
		this.retCode = retCode;
	}

	public String getRetMsg() {
		return retMsg;
	}

	public void setRetMsg(String retMsg) {
		this.retMsg = retMsg;
	}

	public String getRows() {
		return rows;
	}

	public void setRows(String rows) {
		this.rows = rows;
	}

	public String getRowData() {
		return rowData;
	}

	public void setRowData(String rowData) {
		this.rowData = rowData;
	}

	public String getVehiclerecord_id() {
		return vehiclerecord_id;
	}

	public void setVehiclerecord_id(String vehiclerecord_id) {
		this.vehiclerecord_id = vehiclerecord_id;
	}
}
