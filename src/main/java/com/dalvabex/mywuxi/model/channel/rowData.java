/*
 * A serializable bean holding one company's details as eighteen Strings. They cover identity and
 * licence data, the registration address, representative, capital, type, authority and date, the
 * business scope, contact phone and address, a description, scale, an album value and a
 * latitude/longitude pair. Each field has a plain setter and getter that store and return the
 * value unchanged, with no parsing or validation, and unset fields are null.
 */
package com.dalvabex.mywuxi.model.channel;

import java.io.Serializable;

public class rowData implements Serializable {
	/*
	 * 企业信息表modle
	 */
	private static final long serialVersionUID = 1L;
	private String company_id;
	private String company_name;
	private String business_license;
	private String company_trust;
	private String registe_addr;
	private String legal_represent;
	/**
	 * This value is kept as text, so any amount in it is neither parsed nor range-checked here.
	 */
	private String registe_money;
	private String company_type;
	private String registe_author;
	/**
	 * The date is stored as text in whatever format the source supplies, and nothing here parses
	 * it.
	 */
	private String establish_date;
	private String business_scope;
	/**
	 * The phone number is kept as text, so leading zeros and separators survive unchanged.
	 */
	private String contact_tel;
	private String contact_addr;
	private String company_info;
	private String company_scale;
	/**
	 * Album is a single String, and this class does not split or interpret it.
	 */
	private String album;
	/**
	 * Latitude and longitude are Strings and must be parsed before use as coordinates; for
	 * example, "31.5" becomes 31.5. They are set by separate setters, so nothing keeps the pair
	 * consistent.
	 */
	private String addr_lat;
	private String addr_lng;

	public void setCompany_id(String company_id) {
		this.company_id = company_id;
	}

	public String getCompany_id() {
		return company_id;
	}

	public void setCompany_name(String company_name) {
		this.company_name = company_name;
	}

	public String getCompany_name() {
		return company_name;
	}

	public void setBusiness_license(String business_license) {
		this.business_license = business_license;
	}

	public String getBusiness_license() {
		return business_license;
	}

	public void setCompany_trust(String company_trust) {
		this.company_trust = company_trust;
	}

	public String getCompany_trust() {
		return company_trust;
	}

	public void setRegiste_addr(String registe_addr) {
		this.registe_addr = registe_addr;
	}

	public String getRegiste_addr() {
		return registe_addr;
	}

	public void setLegal_represent(String legal_represent) {
		this.legal_represent = legal_represent;
	}

	public String getLegal_represent() {
		return legal_represent;
	}

	public void setRegiste_money(String registe_money) {
		this.registe_money = registe_money;
	}

	public String getRegiste_money() {
		return registe_money;
	}

	public void setCompany_type(String company_type) {
		this.company_type = company_type;
	}

	public String getCompany_type() {
		return company_type;
	}

	public void setRegiste_author(String registe_author) {
		this.registe_author = registe_author;
	}

	public String getRegiste_author() {
		return registe_author;
	}

	public void setEstablish_date(String establish_date) {
		this.establish_date = establish_date;
	}

	public String getEstablish_date() {
		return establish_date;
	}

	public void setBusiness_scope(String business_scope) {
		this.business_scope = business_scope;
	}

	public String getBusiness_scope() {
		return business_scope;
	}

	public void setContact_tel(String contact_tel) {
		this.contact_tel = contact_tel;
	}

	public String getContact_tel() {
		return contact_tel;
	}

	public void setContact_addr(String contact_addr) {
		this.contact_addr = contact_addr;
	}

	public String getContact_addr() {
		return contact_addr;
	}

	public void setCompany_info(String company_info) {
		this.company_info = company_info;
	}

	public String getCompany_info() {
		return company_info;
	}

	public void setCompany_scale(String company_scale) {
		this.company_scale = company_scale;
	}

	public String getCompany_scale() {
		return company_scale;
	}

	public void setAlbum(String album) {
		this.album = album;
	}

	public String getAlbum() {
		return album;
	}

	public void setAddr_lat(String addr_lat) {
		this.addr_lat = addr_lat;
	}

	public String getAddr_lat() {
		return addr_lat;
	}

	public void setAddr_lng(String addr_lng) {
		this.addr_lng = addr_lng;
	}

	public String getAddr_lng() {
		return addr_lng;
	}

}
