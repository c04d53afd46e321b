/*
 * Serializable credit news item carrying the same placement fields as the education item (album,
 * istop, albumSeq, istopval) plus its id, title, source, date, type code, body and subtitle. All
 * fields are Strings moved through plain accessors without checks, and album is kept as an opaque
 * value.
 */
package com.dalvabex.mywuxi.model;

import java.io.Serializable;

/**
 * 诚信Model，信用这个单词对于诚信这个，应该是新的信用里面的model
 */
public class NewsHonestModel implements Serializable {

	private static final long serialVersionUID = 1L;

	private String album;
	private String istop; // 是否置顶： 01 是 02 不是
	private String albumSeq; // 信息优先级

	/**
	 * istopval sits beside istop with no link between them, so setting one does not update the
	 * other.
	 */
	private String istopval;

	private String creditnewid; // 诚信信息Id
	private String newstitle; // 信用title
	private String newssource; // 信用来源
	/**
	 * The date is text; the zero pattern in the inline comment describes a shape, and this class
	 * never parses or checks it.
	 */
	private String newsdate; // 信用日期 0000-00-00
	/**
	 * Type codes are not limited to the listed values; the setter accepts any String.
	 */
	private String newstype; // 信用类别 有0401，0402类型
	private String newsinfo; // 内容
	private String subtitle; // 补充的title

	public String getAlbum() {
		return album;
	}

	public void setAlbum(String album) {
		this.album = album;
	}
	
	public String getIstop() {
		return istop;
	}

	public void setIstop(String istop) {
		this.istop = istop;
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

	public String getCreditnewid() {
		return creditnewid;
	}

	public void setCreditnewid(String creditnewid) {
		this.creditnewid = creditnewid;
	}

	public String getNewstitle() {
		return newstitle;
	}

	public void setNewstitle(String newstitle) {
		this.newstitle = newstitle;
	}

	public String getNewssource() {
		return newssource;
	}

	public void setNewssource(String newssource) {
		this.newssource = newssource;
	}

	public String getNewsdate() {
		return newsdate;
	}

	public void setNewsdate(String newsdate) {
		this.newsdate = newsdate;
	}

	public String getNewstype() {
		return newstype;
	}

	public void setNewstype(String newstype) {
		this.newstype = newstype;
	}

	public String getNewsinfo() {
		return newsinfo;
	}

	public void setNewsinfo(String newsinfo) {
		this.newsinfo = newsinfo;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

}
