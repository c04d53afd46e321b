/*
 * Holds one restaurant's fields as strings. The list callbacks fill it from JSON rows, and
 * FoodMainHotelAdapter reads it for display. It is Serializable, so an instance can be put in an
 * Intent or Bundle.
 */
package com.dalvabex.mywuxi.food.model;

import java.io.Serializable;

/**
 * 餐厅
 */
public class HotelModel implements Serializable {
	/**
	 * An explicit version keeps the serialized form's identity fixed when fields change.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Identifier of the restaurant, sent as the id parameter when updating it.
	 */
	private String id;
	private String restName;
	private String restAddr;
	private String restType;
	/**
	 * Passed to ImageLoader as is, so it must be a full loadable URI.
	 */
	private String restPic;
	private String contact;
	private String phone;
	private String remark;
	/**
	 * Raw string, shown after 人均：￥ with no number formatting.
	 */
	private String perPerson;
	/**
	 * license and licensePic mirror the registerHotel and updateHotel parameters of the same
	 * names.
	 */
	private String license;
	private String licensePic;
	/**
	 * Kept as the string received and not parsed here.
	 */
	private String addTime;

	public String getId() { return id; }
	public void setId(String id) { this.id = id; }
	public String getRestName() { return restName; }
	public void setRestName(String restName) { this.restName = restName; }
	public String getRestAddr() { return restAddr; }
	public void setRestAddr(String restAddr) { this.restAddr = restAddr; }
	public String getRestType() { return restType; }
	public void setRestType(String restType) { this.restType = restType; }
	public String getRestPic() { return restPic; }
	public void setRestPic(String restPic) { this.restPic = restPic; }
	public String getContact() { return contact; }
	public void setContact(String contact) { this.contact = contact; }
	public String getPhone() { return phone; }
	public void setPhone(String phone) { this.phone = phone; }
	public String getRemark() { return remark; }
	public void setRemark(String remark) { this.remark = remark; }
	public String getPerPerson() { return perPerson; }
	public void setPerPerson(String perPerson) { this.perPerson = perPerson; }
	public String getLicense() { return license; }
	public void setLicense(String license) { this.license = license; }
	public String getLicensePic() { return licensePic; }
	public void setLicensePic(String licensePic) { this.licensePic = licensePic; }
	public String getAddTime() { return addTime; }
	public void setAddTime(String addTime) { this.addTime = addTime; }
}
