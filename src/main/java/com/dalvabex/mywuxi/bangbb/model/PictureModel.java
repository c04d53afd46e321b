/*
 * Serializable banner row with one image path; BangbbMainCallback spots banner results by the
 * presence of this path field.
 */
package com.dalvabex.mywuxi.bangbb.model;

import java.io.Serializable;

/**
 * 帮帮帮轮播图
 */
public class PictureModel implements Serializable {
	private static final long serialVersionUID = 1L;

	private String path;	//相对 ApiClient.BASE_URL 的图片地址

	public String getPath() { return path; }
	public void setPath(String path) { this.path = path; }
}
