/*
 * Holds one resume application record: the job and company names, when it was made, and whether
 * the company has viewed it.
 */
package com.dalvabex.mywuxi.model;

import java.io.Serializable;

/**
 * 投递简历记录
 */
public class ApplyRecordModel implements Serializable {
	private static final long serialVersionUID = 1L;
	private String job_name;
	private String company_name;
	private String create_date;
	/**
	 * Kept as text, not boolean, so compare it with equals; null or any value other than the two
	 * expected ones counts as neither.
	 */
	private String iscompreview_flag;	//企业是否已查看：yes/no

	public String getJob_name() { return job_name; }
	public void setJob_name(String job_name) { this.job_name = job_name; }
	public String getCompany_name() { return company_name; }
	public void setCompany_name(String company_name) { this.company_name = company_name; }
	public String getCreate_date() { return create_date; }
	public void setCreate_date(String create_date) { this.create_date = create_date; }
	public String getIscompreview_flag() { return iscompreview_flag; }
	public void setIscompreview_flag(String iscompreview_flag) { this.iscompreview_flag = iscompreview_flag; }
}
