/*
 * Describes one job posting as a serializable bean of mostly String fields with direct getters and
 * setters, plus one boolean selection flag. Several coded values (salary, area, park and welfare)
 * have a companion _val text field stored separately, so whoever fills the object must set both
 * halves. Head count, browse count, distance and coordinates are text too and need parsing before
 * any arithmetic. The selection flag starts false, while every String field starts as null.
 */
package com.dalvabex.mywuxi.model;

import java.io.Serializable;

public class WorkModel implements Serializable {
    /**
     * Fixed serialization version. Changing it breaks deserialization of instances written under
     * the old value.
     */
    private static final long serialVersionUID = 1L;

    private String job_id;                        //职位序号

    private String job_name;                        //职位名称

    private String company_id;                    //公司序号

    /**
     * Head count stored as text, as is browse_count. Callers must parse it before comparing or
     * summing, and unset values arrive as null.
     */
    private String need_count;                    //招聘人数

    private String work_experience;                    //要求工作经验

    private String work_addr_area;                    //工作区域

    private String work_addr_park;                    //工作园区

    private String min_education;                        //学历等级

    /**
     * Stored separately from work_money_val. Changing one through its setter leaves the other as
     * it was.
     */
    private String  work_money;                        //薪资

    private String    release_date;//发布日期

    private String  update_date;                    //更新时间

    private String  work_nature;                    //工作类型

    private String  work_welfare;
    //福利待遇

    private String  work_type;                    //行业

    private String     work_respons;                    //岗位职责

    private String     work_requirement;             //岗位要求

    private String     browse_count;            //浏览人次

    private String     address;                  //工作地点

    private String     work_money_val;                   //薪资中文名称

    private String  work_addr_area_val;                //工作区域中文名称
    private String  work_addr_park_val;					//工作园区

    private String work_welfare_val;					//福利待遇

    private String company_name;

    private String add_userid;							//用户id

    private String display;							//是否显示

    /**
     * Strings rather than booleans, as is company_trust. The class gives them no fixed false
     * value, and an unset field reads as null.
     */
    private String collect;								//是否已收藏该职位

    private String company_trust;						//企业是否已认证

    /**
     * Distance stored as text. Sorting postings by it needs numeric parsing, since string order
     * puts "100" before "20".
     */
    private String meters;								//与当前位置相距米数


    private String addr_lat;						//纬度

    private String addr_lng;						//经度

    /**
     * The only non-String field: a primitive that starts false and cannot be null. It is not
     * transient, so it is written out with the other fields when the object is serialized.
     */
    private boolean isSelected = false;

    /**
     * Coordinates are kept as text. Convert them with Double.parseDouble before any distance math,
     * and guard against null first.
     */
    public String getAddr_lat() {
        return addr_lat;
    }

    public void setAddr_lat(String addr_lat) {
        this.addr_lat = addr_lat;
    }

    public String getAddr_lng() {
        return addr_lng;
    }

    public void setAddr_lng(String addr_lng) {
        this.addr_lng = addr_lng;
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

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setNeed_count(String need_count) {
        this.need_count = need_count;
    }

    public String getNeed_count() {
        return need_count;
    }

    public void setWork_experience(String work_experience) {
        this.work_experience = work_experience;
    }

    public String getWork_experience() {
        return work_experience;
    }

    public void setWork_addr_area(String work_addr_area) {
        this.work_addr_area = work_addr_area;
    }

    public String getWork_addr_area() {
        return work_addr_area;
    }

    public void setWork_addr_park(String work_addr_park) {
        this.work_addr_park = work_addr_park;
    }

    public String getWork_addr_park() {
        return work_addr_park;
    }

    public void setMin_education(String min_education) {
        this.min_education = min_education;
    }

    public String getMin_education() {
        return min_education;
    }

    public void setWork_money(String work_money) {
        this.work_money = work_money;
    }

    public String getWork_money() {
        return work_money;
    }

    public void setRelease_date(String release_date) {
        this.release_date = release_date;
    }

    public String getRelease_date() {
        return release_date;
    }

    public void setUpdate_date(String update_date) {
        this.update_date = update_date;
    }

    public String getUpdate_date() {
        return update_date;
    }

    public void setWork_nature(String work_nature) {
        this.work_nature = work_nature;
    }

    public String getWork_nature() {
        return work_nature;
    }

    public void setWork_welfare(String work_welfare) {
        this.work_welfare = work_welfare;
    }

    public String getWork_welfare() {
        return work_welfare;
    }

    public void setWork_type(String work_type) {
        this.work_type = work_type;
    }

    public String getWork_type() {
        return work_type;
    }

    public void setWork_respons(String work_respons) {
        this.work_respons = work_respons;
    }

    public String getWork_respons() {
        return work_respons;
    }

    public void setWork_requirement(String work_requirement) {
        this.work_requirement = work_requirement;
    }

    public String getWork_requirement() {
        return work_requirement;
    }

    public void setBrowse_count(String browse_count) {
        this.browse_count = browse_count;
    }

    public String getBrowse_count() {
        return browse_count;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    public void setWork_money_val(String work_money_val) {
        this.work_money_val = work_money_val;
    }

    public String getWork_money_val() {
        return work_money_val;
    }

    public void setWork_addr_area_val(String work_addr_area_val) {
        this.work_addr_area_val = work_addr_area_val;
    }

    public String getWork_addr_area_val() {
        return work_addr_area_val;
    }

    public void setWork_addr_park_val(String work_addr_park_val) {
        this.work_addr_park_val = work_addr_park_val;
    }

    public String getWork_addr_park_val() {
        return work_addr_park_val;
    }

    public void setWork_welfare_val(String work_welfare_val) {
        this.work_welfare_val = work_welfare_val;
    }

    public String getWork_welfare_val() {
        return work_welfare_val;
    }

    /**
     * This accessor pair follows the boolean JavaBeans form, so bean-based tools see a property
     * named selected, not isSelected.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getCompany_trust() {
        return company_trust;
    }

    public void setCompany_trust(String company_trust) {
        this.company_trust = company_trust;
    }

    public String getMeters() {
        return meters;
    }

    public void setMeters(String meters) {
        this.meters = meters;
    }

    public String getAdd_userid() {
        return add_userid;
    }

    public void setAdd_userid(String add_userid) {
        this.add_userid = add_userid;
    }

    public String getDisplay() {
        return display;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    /**
     * As elsewhere in this class, these accessors store and return the reference unchanged and
     * accept null.
     */
    public String getCollect() {
        return collect;
    }

    public void setCollect(String collect) {
        this.collect = collect;
    }

}
