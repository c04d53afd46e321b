/*
 * Serializable record of one dial entry that links a job and a user by string ids and keeps the
 * job and company names with creation and update times. Each field is a plain String written and
 * read through its paired accessor with no checks, so nulls and any text format pass through
 * unchanged.
 */
package com.dalvabex.mywuxi.model;

import java.io.Serializable;

public class CallRecordModel implements Serializable{
	
	/**
	 * 拨打记录bean model
	 */
	private static final long serialVersionUID = -926593737973489356L;
	
	/**
	 * Id of this dial record itself; job_Id and user_Id below point at other records and are not
	 * validated against anything here.
	 */
	private String dial_Id;
	private String job_Id;
	private String user_Id;
	private String createDate;
	private String updateDate;
	private String job_name;
	private String company_name;
	public void setDial_Id(String dial_Id) {
		this.dial_Id = dial_Id;
	}
	public String getDial_Id() {
		return dial_Id;
	}
	public void setJob_Id(String job_Id) {
		this.job_Id = job_Id;
	}
	public String getJob_Id() {
		return job_Id;
	}
	public void setUser_Id(String user_Id) {
		this.user_Id = user_Id;
	}
	public String getUser_Id() {
		return user_Id;
	}
	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}
	public String getCreateDate() {
		return createDate;
	}
	public void setUpdateDate(String updateDate) {
		this.updateDate = updateDate;
	}
	public String getUpdateDate() {
		return updateDate;
	}
	public void setJob_name(String job_name) {
		this.job_name = job_name;
	}
	public String getJob_name() {
		return job_name;
	}
	public void setCompany_name(String company_name) {
		this.company_name = company_name;
	}
	public String getCompany_name() {
		return company_name;
	}
	

}
