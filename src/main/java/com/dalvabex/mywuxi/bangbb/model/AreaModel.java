/*
 * Serializable area row with an id and a name, shown in the area popup and chosen on the publish
 * page.
 */
package com.dalvabex.mywuxi.bangbb.model;

import java.io.Serializable;

/**
 * 帮帮帮服务区域
 */
public class AreaModel implements Serializable {
	private static final long serialVersionUID = 1L;

	private String id;
	private String name;

	public String getId() { return id; }
	public void setId(String id) { this.id = id; }
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
}
