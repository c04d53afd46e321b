/*
 * Holds one real-name verification record: its id, the submitted images, their sequence text and
 * review status, all as strings.
 */
package com.dalvabex.mywuxi.model;

import java.io.Serializable;

/**
 * 实名认证记录：认证资料图片与审核状态（151 认证中，152 已通过，153 未通过）
 */
public class SMRZModel implements Serializable {
	private static final long serialVersionUID = 1L;

	private String authenticId;	//认证记录id
	private String album;		//资料图片，以;分隔
	/**
	 * CityServiceApi.modifyAuthentication sends albumSeq and authenticId back when resubmitting.
	 */
	private String albumSeq;
	/**
	 * Status codes stay text, so compare with equals against "152", not with ==.
	 */
	private String passFlag;	//审核状态

	public String getAuthenticId() {
		return authenticId;
	}

	public void setAuthenticId(String authenticId) {
		this.authenticId = authenticId;
	}

	public String getAlbum() {
		return album;
	}

	public void setAlbum(String album) {
		this.album = album;
	}

	public String getAlbumSeq() {
		return albumSeq;
	}

	public void setAlbumSeq(String albumSeq) {
		this.albumSeq = albumSeq;
	}

	public String getPassFlag() {
		return passFlag;
	}

	public void setPassFlag(String passFlag) {
		this.passFlag = passFlag;
	}
}
