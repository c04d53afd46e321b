/*
 * Holds one home-page group's list of channelMap entries.
 */
package com.dalvabex.mywuxi.model.channel;

import java.io.Serializable;
import java.util.List;

/**
 * 我的主页的一个分组（A202）及其频道
 */
public class MyHomeModel implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * The field and its element type are both named channelMap; Java keeps type and field names in
	 * separate namespaces, so List<channelMap> names the class.
	 */
	private List<channelMap> channelMap;

	public List<channelMap> getChannelMap() {
		return channelMap;
	}

	public void setChannelMap(List<channelMap> channelMap) {
		this.channelMap = channelMap;
	}
}
