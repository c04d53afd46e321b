/*
 * A serializable holder of a code string and a List of list objects. The accessors, named for the
 * property list, keep and return that same List reference.
 */
package com.dalvabex.mywuxi.model.channel;

import java.io.Serializable;
import java.util.List;

public class Root implements Serializable {
	private static final long serialVersionUID = 1L;
	private String code;
	private List<list> lists;

	public void setCode(String code) {
		this.code = code;
	}

	public String getCode() {
		return code;
	}

	public void setList(List<list> lists) {
		this.lists = lists;
	}

	public List<list> getList() {
		return lists;
	}

}
