/*
 * A serializable address group with an id, a name and a list of JobQYBottom entries.
 */
package com.dalvabex.mywuxi.model.channel;

import java.io.Serializable;
import java.util.List;

public class JobQYTop implements Serializable {
	/*
	 * 企业区域地址表modle
	 */
	private static final long serialVersionUID = 1L;
	private String addrId;
	private String addrName;
	private List<JobQYBottom> parkMaps;

	public void setAddrId(String addrId) {
		this.addrId = addrId;
	}

	public String getAddrId() {
		return addrId;
	}

	public void setAddrName(String addrName) {
		this.addrName = addrName;
	}

	public String getAddrName() {
		return addrName;
	}

	/**
	 * The list is kept and returned by reference, so changes a caller makes to it show here.
	 * Bean-style tools name this property parkMap, after the accessors.
	 */
	public void setParkMap(List<JobQYBottom> parkMaps) {
		this.parkMaps = parkMaps;
	}

	public List<JobQYBottom> getParkMap() {
		return parkMaps;
	}

}
