/*
 * A serializable record of one address entry: an id, a name and addr_parent, all text. Instances
 * sit in the list held by JobQYTop, and the accessors store and return values unchanged.
 */
package com.dalvabex.mywuxi.model.channel;

import java.io.Serializable;

public class JobQYBottom implements Serializable {
	/*
	 * 企业区域下方 地址 modle
	 */
	private static final long serialVersionUID = 1L;
	private String addr_id;
	private String addr_name;
	private String addr_parent;

	public void setAddr_id(String addr_id) {
		this.addr_id = addr_id;
	}

	public String getAddr_id() {
		return addr_id;
	}

	public void setAddr_name(String addr_name) {
		this.addr_name = addr_name;
	}

	public String getAddr_name() {
		return addr_name;
	}

	public void setAddr_parent(String addr_parent) {
		this.addr_parent = addr_parent;
	}

	public String getAddr_parent() {
		return addr_parent;
	}

}
