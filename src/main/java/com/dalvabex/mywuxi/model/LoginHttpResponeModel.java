/*
 * Shape of a user-centre reply: a result code, its description, and data as JSON text.
 */
package com.dalvabex.mywuxi.model;

import java.io.Serializable;

/**
 * 用户中心接口的返回：result 为 0 表示成功
 */
public class LoginHttpResponeModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Success here is 0, the opposite of HttpResponeModel's success retCode of 1, so the two must
	 * not share a check.
	 */
	private int result;		//结果码
	private String desc;		//结果说明
	private String data;		//数据（JSON 文本）

	public int getResult() {
		return result;
	}

	public void setResult(int result) {
		this.result = result;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}
}
