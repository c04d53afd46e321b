/*
 * Holds one education entry as a serializable bean. Each of its eight fields is a String with a
 * setter and getter that store or return the value unchanged, so dates and ids stay as text with
 * no format, range or null check.
 */
package com.dalvabex.mywuxi.model.recruit;

import java.io.Serializable;

public class EduExpModel implements Serializable {

	/**
	 * A fixed value keeps instances serialized earlier readable after compatible edits to the
	 * class; changing it makes those instances fail to deserialize.
	 */
	private static final long serialVersionUID = 3311992414297079350L;
	private String educationexpe_Id;
	private String school_Name;
	private String scholl_Profession;
	/**
	 * Start and end dates are free-form text, and nothing here checks that the start comes before
	 * the end.
	 */
	private String school_startDate;
	private String school_endTime;
	private String createDate;
	private String updateDate;
	private String creator_Id;
	
	public void setEducationexpe_Id(String educationexpe_Id) {
		this.educationexpe_Id = educationexpe_Id;
	}
	public String getEducationexpe_Id() {
		return educationexpe_Id;
	}
	public void setSchool_Name(String school_Name) {
		this.school_Name = school_Name;
	}
	public String getSchool_Name() {
		return school_Name;
	}
	public void setScholl_Profession(String scholl_Profession) {
		this.scholl_Profession = scholl_Profession;
	}
	public String getScholl_Profession() {
		return scholl_Profession;
	}
	public void setSchool_startDate(String school_startDate) {
		this.school_startDate = school_startDate;
	}
	public String getSchool_startDate() {
		return school_startDate;
	}
	public void setSchool_endTime(String school_endTime) {
		this.school_endTime = school_endTime;
	}
	public String getSchool_endTime() {
		return school_endTime;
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
	public void setCreator_Id(String creator_Id) {
		this.creator_Id = creator_Id;
	}
	public String getCreator_Id() {
		return creator_Id;
	}
	
	
}
