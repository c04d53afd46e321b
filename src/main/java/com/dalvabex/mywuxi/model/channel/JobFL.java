/*
 * A serializable pair of a welfare id and a welfare name, both held as text with plain accessors
 * and no validation; unset fields are null.
 */
package com.dalvabex.mywuxi.model.channel;

import java.io.Serializable;

public class JobFL implements Serializable {
	/*福利待遇、 工种分类表  model */
	private static final long serialVersionUID = 1L;
	private String welfare_id;
	private String welfare_name;

	public void setWelfare_id(String welfare_id) {
		this.welfare_id = welfare_id;
	}

	public String getWelfare_id() {
		return welfare_id;
	}

	public void setWelfare_name(String welfare_name) {
		this.welfare_name = welfare_name;
	}

	public String getWelfare_name() {
		return welfare_name;
	}
}
