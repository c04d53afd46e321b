/*
 * Holds one app version: a numeric code, a display name and the package path.
 */
package com.dalvabex.mywuxi.model;

import java.io.Serializable;

/**
 * 版本信息
 */
public class VersionUpdateModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Being an int, the code compares numerically, e.g. 12 > 9, whereas versionName as text would
	 * sort "1.10" before "1.9".
	 */
	private int versionCode;		//版本号
	private String versionName;		//版本名
	private String path;			//安装包路径

	public int getVersionCode() {
		return versionCode;
	}

	public void setVersionCode(int versionCode) {
		this.versionCode = versionCode;
	}

	public String getVersionName() {
		return versionName;
	}

	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}
}
