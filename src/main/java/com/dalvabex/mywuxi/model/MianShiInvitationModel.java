/*
 * Serializable interview-invitation record: when, which company and contact number, which job by
 * id and name, a flag field and the invitation text. Every field is a String passed through its
 * getter and setter untouched, so the date and phone values are never parsed or checked.
 */
package com.dalvabex.mywuxi.model;

import java.io.Serializable;

public class MianShiInvitationModel implements Serializable {

	/**
	 * 面试邀请model
	 */
	private static final long serialVersionUID = 2168659193610339522L;
	
	/**
	 * Stored as raw text; any date format that callers expect is not enforced here.
	 */
	private String invitation_Date; // 时间
	private String company_name; // 公司名
	private String contact_tel; // 联系方式
	private String job_id; //岗位ID
	private String job_name; //岗位名
	/**
	 * This class gives no meaning to the flag's values; it is carried as an opaque String.
	 */
	private String interviewInvitation_flag; // 标识字段
	private String invitation_note; // 邀请内容
	public String getInvitation_Date() {
		return invitation_Date;
	}
	public void setInvitation_Date(String invitation_Date) {
		this.invitation_Date = invitation_Date;
	}
	public String getCompany_name() {
		return company_name;
	}
	public void setCompany_name(String company_name) {
		this.company_name = company_name;
	}
	public String getContact_tel() {
		return contact_tel;
	}
	public void setContact_tel(String contact_tel) {
		this.contact_tel = contact_tel;
	}
	public void setJob_id(String job_id) {
		this.job_id = job_id;
	}
	public String getJob_id() {
		return job_id;
	}
	public void setJob_name(String job_name) {
		this.job_name = job_name;
	}
	public String getJob_name() {
		return job_name;
	}
	public void setInterviewInvitation_flag(String interviewInvitation_flag) {
		this.interviewInvitation_flag = interviewInvitation_flag;
	}
	public String getInterviewInvitation_flag() {
		return interviewInvitation_flag;
	}
	public void setInvitation_note(String invitation_note) {
		this.invitation_note = invitation_note;
	}
	public String getInvitation_note() {
		return invitation_note;
	}

}
