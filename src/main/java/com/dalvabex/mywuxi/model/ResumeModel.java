/*
 * Gathers every field of a resume for create and update. CityServiceApi.resumeParams sends each
 * field under its own name, and any field left null is dropped from the form instead of sent
 * empty. All values are strings, including dates and id lists, so no formatting happens here.
 */
package com.dalvabex.mywuxi.model;

import java.io.Serializable;

/**
 * 新建或修改简历时提交的数据
 */
public class ResumeModel implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * When null, post omits the resumeId pair entirely.
	 */
	private String resumeId;
	private String resumeName;
	private String name;
	private String sex;
	/**
	 * Dates are plain text, so the format the server expects is not checked here.
	 */
	private String birthDate;
	private String workExpe;
	private String contactTel;
	private String education;
	private String addr;
	private String personalProfile;
	/**
	 * photo is a String, not an image; unlike SpecialDishesModel, this class holds no Bitmap.
	 */
	private String photo;
	private String creatorId;
	/**
	 * The id list is sent as one string; updateJobIntention in CityServiceApi describes it as
	 * comma separated.
	 */
	private String jobIntention;		//意向职位id
	/**
	 * Also one string; updateResumeHighlight uses commas for the same field.
	 */
	private String highLight;			//亮点id
	/**
	 * workExpeIds and educationExpeIds link experience records to the resume by id text, alongside
	 * the free-text workExpe and education fields above.
	 */
	private String workExpeIds;			//工作经验id
	private String educationExpeIds;	//教育经历id

	public String getResumeId() { return resumeId; }
	public void setResumeId(String resumeId) { this.resumeId = resumeId; }
	public String getResumeName() { return resumeName; }
	public void setResumeName(String resumeName) { this.resumeName = resumeName; }
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getSex() { return sex; }
	public void setSex(String sex) { this.sex = sex; }
	public String getBirthDate() { return birthDate; }
	public void setBirthDate(String birthDate) { this.birthDate = birthDate; }
	public String getWorkExpe() { return workExpe; }
	public void setWorkExpe(String workExpe) { this.workExpe = workExpe; }
	public String getContactTel() { return contactTel; }
	public void setContactTel(String contactTel) { this.contactTel = contactTel; }
	public String getEducation() { return education; }
	public void setEducation(String education) { this.education = education; }
	public String getAddr() { return addr; }
	public void setAddr(String addr) { this.addr = addr; }
	public String getPersonalProfile() { return personalProfile; }
	public void setPersonalProfile(String personalProfile) { this.personalProfile = personalProfile; }
	public String getPhoto() { return photo; }
	public void setPhoto(String photo) { this.photo = photo; }
	public String getCreatorId() { return creatorId; }
	public void setCreatorId(String creatorId) { this.creatorId = creatorId; }
	public String getJobIntention() { return jobIntention; }
	public void setJobIntention(String jobIntention) { this.jobIntention = jobIntention; }
	public String getHighLight() { return highLight; }
	public void setHighLight(String highLight) { this.highLight = highLight; }
	public String getWorkExpeIds() { return workExpeIds; }
	public void setWorkExpeIds(String workExpeIds) { this.workExpeIds = workExpeIds; }
	public String getEducationExpeIds() { return educationExpeIds; }
	public void setEducationExpeIds(String educationExpeIds) { this.educationExpeIds = educationExpeIds; }
}
