/*
 * Serializable telecom discount offer holding an id, a name, the original and current price, a
 * creation date, notes, a supplier code and its display value. Each field is a String with a
 * pass-through getter and setter.
 */
package com.dalvabex.mywuxi.model;

import java.io.Serializable;

public class PhoneFeeYHModel implements Serializable{

	/**
	 * 电信优惠
	 */
	private static final long serialVersionUID = 1L;
	
	private String discountId;//优惠ID
	private String discountName;//优惠名称
	/**
	 * Prices are text, so nothing here compares or computes with the original and current price,
	 * and they must be parsed before use as numbers.
	 */
	private String origPrice;//原价
	private String presentPrice; //现价
	private String createDate;
	private String notes;
	/**
	 * supplier and supplierval are set separately, and nothing keeps the display value in step
	 * with the code.
	 */
	private String supplier;//优惠类型
	private String supplierval;
	public void setDiscountId(String discountId) {
		this.discountId = discountId;
	}
	public String getDiscountId() {
		return discountId;
	}
	public void setSupplier(String supplier) {
		this.supplier = supplier;
	}
	public String getSupplier() {
		return supplier;
	}
	public void setDiscountName(String discountName) {
		this.discountName = discountName;
	}
	public String getDiscountName() {
		return discountName;
	}
	public void setOrigPrice(String origPrice) {
		this.origPrice = origPrice;
	}
	public String getOrigPrice() {
		return origPrice;
	}
	public void setPresentPrice(String presentPrice) {
		this.presentPrice = presentPrice;
	}
	public String getPresentPrice() {
		return presentPrice;
	}
	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}
	public String getCreateDate() {
		return createDate;
	}
	public void setNotes(String notes) {
		this.notes = notes;
	}
	public String getNotes() {
		return notes;
	}
	public void setSupplierval(String supplierval) {
		this.supplierval = supplierval;
	}
	public String getSupplierval() {
		return supplierval;
	}

}
