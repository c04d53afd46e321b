/*
 * Holds one favourited job: its collection id, job and company names and time, plus a selection
 * flag.
 */
package com.dalvabex.mywuxi.model;

import java.io.Serializable;

/**
 * 我的收藏：收藏的职位
 */
public class CollectionRecordModel implements Serializable {
	private static final long serialVersionUID = 1L;
	private String collection_id;
	private String job_name;
	private String company_name;
	private String create_time;
	/**
	 * Starts false on every new instance. It is not transient, so it is serialized with the rest.
	 */
	private boolean isSelected = false;

	public String getCollection_id() { return collection_id; }
	public void setCollection_id(String collection_id) { this.collection_id = collection_id; }
	public String getJob_name() { return job_name; }
	public void setJob_name(String job_name) { this.job_name = job_name; }
	public String getCompany_name() { return company_name; }
	public void setCompany_name(String company_name) { this.company_name = company_name; }
	public String getCreate_time() { return create_time; }
	public void setCreate_time(String create_time) { this.create_time = create_time; }
	/**
	 * The getter and setter are isSelected and setSelected, so the bean property is named
	 * selected, not isSelected.
	 */
	public boolean isSelected() { return isSelected; }
	public void setSelected(boolean isSelected) { this.isSelected = isSelected; }
}
