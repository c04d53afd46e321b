/*
 * A serializable key/value pair, code_key and code_val, both text, with plain accessors. The same
 * two field names appear in CityChanal and channelMap.
 */
package com.dalvabex.mywuxi.model.channel;

import java.io.Serializable;

public class JobXZ implements Serializable {
	/* 结算方式 薪资待遇、 学历要求、性质、 工作经验  常量值   model */
	private static final long serialVersionUID = 1L;
	private String code_key;
	private String code_val;

	public void setCode_key(String code_key) {
		this.code_key = code_key;
	}

	public String getCode_key() {
		return code_key;
	}

	public void setCode_val(String code_val) {
		this.code_val = code_val;
	}

	public String getCode_val() {
		return code_val;
	}
}
