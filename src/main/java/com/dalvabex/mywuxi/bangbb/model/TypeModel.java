/*
 * Serializable service type. Its child types arrive as one JSON string rather than a list.
 * BangbbMainCallback tells a type result apart from the other results by the presence of the types
 * field.
 */
package com.dalvabex.mywuxi.bangbb.model;

import java.io.Serializable;

/**
 * 帮帮帮服务类型
 */
public class TypeModel implements Serializable {
	private static final long serialVersionUID = 1L;

	private String id;
	private String name;
	private String types;	//子类型（JSON 文本）

	public String getId() { return id; }
	public void setId(String id) { this.id = id; }
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getTypes() { return types; }
	public void setTypes(String types) { this.types = types; }
}
