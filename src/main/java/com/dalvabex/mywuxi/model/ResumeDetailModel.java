/*
 * Carries one résumé's details as a serializable bean of String fields. Each field is read and
 * written through a plain getter and setter pair that does no checking, conversion or defaulting.
 * Every field starts as null and holds whatever the last setter call passed, including null or
 * empty text, so the code that fills the object decides the format of dates, levels and flags.
 * Nothing in the class ties fields together, so the id lists, flags and the two pairs of intention
 * and highlight fields stay consistent only if the code that sets them keeps them so.
 */
package com.dalvabex.mywuxi.model;

import java.io.Serializable;

public class ResumeDetailModel implements Serializable {
    /**
     * Fixed stream version for Java serialization. Changing it makes objects serialized under the
     * old value fail to deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Kept as free text rather than an enum, so the allowed permission values are whatever the
     * setter receives. The class does not reject unknown ones.
     */
    private String openDegree;	//该简历对于其他用户的查看权限

    private String resume_id;                        //简历序号

    private String resume_name;                        //简历名称

    private String name;                        //姓名

    private String sex;                            //性别

    /**
     * Dates are stored as unparsed Strings here and in update_date and create_date. Ordering or
     * comparing them therefore depends on the text format callers use.
     */
    private String birth_date;                    //出生年月日

    private String family;                        //籍贯

    private String education;                        //学历等级

    private String  professional;                        //所在专业

    private String  work_expe;//工作经验

    private String  contact_tel;                    //联系方式

    private String  photo;                            //头像

    private String  graduate_school;                    //毕业学校

    private String  addr;
    //联系地址

    private String  update_date;                    //简历更新时间

    private String  email_addr;                    //邮件地址

    private String     personal_profile;             //自我介绍

    private String     english_level;                //英语水平

    private String     computer_level;               //计算机水平

    private String     office_info;                  //职业技能

    private String     award_info;                   //个人经历与所获奖励

    private String     create_date;                  //简历创建时间

    /**
     * Only this String is held; the object keeps no album data of its own.
     */
    private String  albumSeq;                 //相册序列号

    private String  creator_id;                       //简历创建者ID
    /**
     * A String rather than a boolean, so this flag has no built-in true or false meaning, and an
     * unset value reads as null, not false.
     */
    private String isDefault;						  //是否为默认简历

    private String jobIntention;					  //意向职位

    private String highLight;						  //一句话亮点

    /**
     * Held as a single String rather than a list, and the getter returns it unsplit. Any separator
     * between several ids is a convention of the code that builds it.
     */
    private String workExpeIds;						  //工作经验id

    private String educationExpeIds;				  //教育经历id

    /**
     * Stored independently of jobIntention and highLight. Setting either pair leaves the other
     * unchanged, so a caller that needs both must set both.
     */
    private String intentionvalue;
    private String highlightvalue;

    /**
     * Setters here and below assign the argument directly, so passing null clears the field and a
     * later getter returns null.
     */
    public void setResume_id(String resume_id) {
        this.resume_id = resume_id;
    }

    /**
     * Getters return the stored reference as is, and an unset field yields null. Display code
     * should guard against null before calling String methods on the result.
     */
    public String getResume_id() {
        return resume_id;
    }

    public void setResume_name(String resume_name) {
        this.resume_name = resume_name;
    }

    public String getResume_name() {
        return resume_name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSex() {
        return sex;
    }

    public void setBirth_date(String birth_date) {
        this.birth_date = birth_date;
    }

    public String getBirth_date() {
        return birth_date;
    }

    public void setFamily(String family) {
        this.family = family;
    }

    public String getFamily() {
        return family;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getEducation() {
        return education;
    }

    public void setProfessional(String professional) {
        this.professional = professional;
    }

    public String getProfessional() {
        return professional;
    }

    /**
     * Separate from workExpeIds. This is one text value, the ids string has its own accessors, and
     * neither setter touches the other.
     */
    public void setWork_expe(String work_expe) {
        this.work_expe = work_expe;
    }

    public String getWork_expe() {
        return work_expe;
    }

    public void setContact_tel(String contact_tel) {
        this.contact_tel = contact_tel;
    }

    public String getContact_tel() {
        return contact_tel;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getPhoto() {
        return photo;
    }

    public void setGraduate_school(String graduate_school) {
        this.graduate_school = graduate_school;
    }

    public String getGraduate_school() {
        return graduate_school;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getAddr() {
        return addr;
    }

    public void setEmail_addr(String email_addr) {
        this.email_addr = email_addr;
    }

    public String getEmail_addr() {
        return email_addr;
    }

    public void setPersonal_profile(String personal_profile) {
        this.personal_profile = personal_profile;
    }

    public String getPersonal_profile() {
        return personal_profile;
    }

    public void setEnglish_level(String english_level) {
        this.english_level = english_level;
    }

    public String getEnglish_level() {
        return english_level;
    }

    public void setComputer_level(String computer_level) {
        this.computer_level = computer_level;
    }

    public String getComputer_level() {
        return computer_level;
    }

    public void setOffice_info(String office_info) {
        this.office_info = office_info;
    }

    public String getOffice_info() {
        return office_info;
    }

    public void setAward_info(String award_info) {
        this.award_info = award_info;
    }

    public String getAward_info() {
        return award_info;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setUpdate_date(String update_date) {
        this.update_date = update_date;
    }

    public String getUpdate_date() {
        return update_date;
    }

    public void setAlbumSeq(String albumSeq) {
        this.albumSeq = albumSeq;
    }

    public String getAlbumSeq() {
        return albumSeq;
    }

    public void setCreator_id(String creator_id) {
        this.creator_id = creator_id;
    }

    public String getCreator_id() {
        return creator_id;
    }

    /**
     * Named getIsDefault because the field is a String. JavaBeans-style tools therefore see a
     * String property named isDefault, not a boolean default flag.
     */
    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public String getOpenDegree() {
        return openDegree;
    }

    public void setOpenDegree(String openDegree) {
        this.openDegree = openDegree;
    }

    public String getJobIntention() {
        return jobIntention;
    }

    public void setJobIntention(String jobIntention) {
        this.jobIntention = jobIntention;
    }

    public String getHighLight() {
        return highLight;
    }

    public void setHighLight(String highLight) {
        this.highLight = highLight;
    }

    public String getWorkExpeIds() {
        return workExpeIds;
    }

    public void setWorkExpeIds(String workExpeIds) {
        this.workExpeIds = workExpeIds;
    }

    public String getEducationExpeIds() {
        return educationExpeIds;
    }

    public void setEducationExpeIds(String educationExpeIds) {
        this.educationExpeIds = educationExpeIds;
    }

    /**
     * The getter returns null until setIntentionvalue is called, whatever jobIntention holds.
     */
    public String getIntentionvalue() {
        return intentionvalue;
    }

    public void setIntentionvalue(String intentionvalue) {
        this.intentionvalue = intentionvalue;
    }

    public String getHighlightvalue() {
        return highlightvalue;
    }

    public void setHighlightvalue(String highlightvalue) {
        this.highlightvalue = highlightvalue;
    }
    
    
}
