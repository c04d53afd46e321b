/*
 * Serializable education item that combines placement data for a column (album, istop, albumSeq,
 * istopval) with course details: id, title, type, summary, provider, provider phone, date and
 * subtitle. Every field is a String copied in and out by its accessor with no conversion, so the
 * priority and top flags are not read as numbers or booleans here.
 */
package com.dalvabex.mywuxi.model;

import java.io.Serializable;

/**
 * 文化教育的附页Model
 *
 */
public class NewsEduModel implements Serializable {

	private static final long serialVersionUID = 1L;
	private String album; // 专栏信息Id
	/**
	 * istop has no inline comment of its own; it and istopval are stored separately, and nothing
	 * here derives one from the other.
	 */
	private String istop;
	/**
	 * Held as text, so any ordering by priority happens outside this class.
	 */
	private String albumSeq; // 信息优先级
	private String istopval; // 是否置顶

	private String educationId; // 教育id
	private String coursetitle; // title
	private String coursetype; // 教育类型
	private String coursesimpleintro; // 教育简介
	private String courseprovider; // 教育课程提供者
	/**
	 * Stored without validation, so any formatting or empty value reaches callers unchanged.
	 */
	private String providerTel; // 提供者电话
	private String createdate; // 课程日期
	private String subtitle; // 补充title

	public String getIstop() {
		return istop;
	}

	public void setIstop(String istop) {
		this.istop = istop;
	}

	public String getAlbum() {
		return album;
	}

	public void setAlbum(String album) {
		this.album = album;
	}

	public String getAlbumSeq() {
		return albumSeq;
	}

	public void setAlbumSeq(String albumSeq) {
		this.albumSeq = albumSeq;
	}

	public String getIstopval() {
		return istopval;
	}

	public void setIstopval(String istopval) {
		this.istopval = istopval;
	}

	public String getEducationId() {
		return educationId;
	}

	public void setEducationId(String educationId) {
		this.educationId = educationId;
	}

	public String getCoursetitle() {
		return coursetitle;
	}

	public void setCoursetitle(String coursetitle) {
		this.coursetitle = coursetitle;
	}

	public String getCoursetype() {
		return coursetype;
	}

	public void setCoursetype(String coursetype) {
		this.coursetype = coursetype;
	}

	public String getCoursesimpleintro() {
		return coursesimpleintro;
	}

	public void setCoursesimpleintro(String coursesimpleintro) {
		this.coursesimpleintro = coursesimpleintro;
	}

	public String getCourseprovider() {
		return courseprovider;
	}

	public void setCourseprovider(String courseprovider) {
		this.courseprovider = courseprovider;
	}

	public String getProviderTel() {
		return providerTel;
	}

	public void setProviderTel(String providerTel) {
		this.providerTel = providerTel;
	}

	public String getCreatedate() {
		return createdate;
	}

	public void setCreatedate(String createdate) {
		this.createdate = createdate;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

}
