/*
 * Serializable provider account, nested in a service as its server, carrying only an id, a name
 * and a phone.
 */
package com.dalvabex.mywuxi.bangbb.model;

import java.io.Serializable;

/**
 * 帮帮帮用户（服务者）
 */
public class BUserModel implements Serializable {
	private static final long serialVersionUID = 1L;

	private String id;
	private String name;
	private String phone;

	public String getId() { return id; }
	public void setId(String id) { this.id = id; }
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getPhone() { return phone; }
	public void setPhone(String phone) { this.phone = phone; }
}
