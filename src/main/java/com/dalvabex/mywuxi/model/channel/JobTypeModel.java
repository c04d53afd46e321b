/*
 * A serializable bean for one job-type entry: an id, a name, info text, display and grey values,
 * and an icon URL, all Strings. The accessors store and return values unchanged without checks,
 * and unset fields are null.
 */
package com.dalvabex.mywuxi.model.channel;

import java.io.Serializable;

public class JobTypeModel implements Serializable {
	/*
	 * 职位分类表modle
	 */
	private static final long serialVersionUID = 1L;
	private String jobtype_id;
	private String jobtype_name;
	private String jobtype_info;
	/**
	 * Display and grey are text, not booleans, so callers must compare them as strings. This class
	 * defines no allowed values for them.
	 */
	private String display;
	private String grey;
	private String icon_Url;

	public String getJobtype_id() {
		return jobtype_id;
	}

	public void setJobtype_id(String jobtype_id) {
		this.jobtype_id = jobtype_id;
	}

	public String getJobtype_name() {
		return jobtype_name;
	}

	public void setJobtype_name(String jobtype_name) {
		this.jobtype_name = jobtype_name;
	}

	public String getJobtype_info() {
		return jobtype_info;
	}

	public void setJobtype_info(String jobtype_info) {
		this.jobtype_info = jobtype_info;
	}

	public String getDisplay() {
		return display;
	}

	public void setDisplay(String display) {
		this.display = display;
	}

	public String getGrey() {
		return grey;
	}

	public void setGrey(String grey) {
		this.grey = grey;
	}

	public String getIcon_Url() {
		return icon_Url;
	}

	public void setIcon_Url(String icon_Url) {
		this.icon_Url = icon_Url;
	}

}
