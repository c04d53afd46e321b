/*
 * Holds one work-experience entry as a serializable bean. Each of its ten String fields has a
 * setter and getter that store or return the value as given; none parses, validates or trims it,
 * so callers own the date and salary formats.
 */
package com.dalvabex.mywuxi.model.recruit;

import java.io.Serializable;

public class WorkExpModel implements Serializable {

	/**
	 * A fixed value keeps instances serialized earlier readable after compatible edits; changing
	 * it breaks deserialization of those instances.
	 */
	private static final long serialVersionUID = -3500526680539862662L;
	private String workexpe_Id;
	private String company_name;
	private String job_name;
	/**
	 * Salary is kept as text, so callers must parse it before doing any arithmetic or comparison.
	 */
	private String salary;
	private String work_startdate;
	private String work_endtime;
	private String work_content;
	private String createDate;
	private String updateDate;
	/**
	 * The creator id here is create_Id, whereas the education bean uses creator_Id, so code that
	 * maps both must use each bean's own accessor names.
	 */
	private String create_Id;
	
	public void setWorkexpe_Id(String workexpe_Id) {
		this.workexpe_Id = workexpe_Id;
	}
	public String getWorkexpe_Id() {
		return workexpe_Id;
	}
	public void setCompany_name(String company_name) {
		this.company_name = company_name;
	}
	public String getCompany_name() {
		return company_name;
	}
	public void setJob_name(String job_name) {
		this.job_name = job_name;
	}
	public String getJob_name() {
		return job_name;
	}
	public void setSalary(String salary) {
		this.salary = salary;
	}
	public String getSalary() {
		return salary;
	}
	public void setWork_startdate(String work_startdate) {
		this.work_startdate = work_startdate;
	}
	public String getWork_startdate() {
		return work_startdate;
	}
	public void setWork_endtime(String work_endtime) {
		this.work_endtime = work_endtime;
	}
	public String getWork_endtime() {
		return work_endtime;
	}
	public void setWork_content(String work_content) {
		this.work_content = work_content;
	}
	public String getWork_content() {
		return work_content;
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
	public void setCreate_Id(String create_Id) {
		this.create_Id = create_Id;
	}
	public String getCreate_Id() {
		return create_Id;
	}
	
	
}
