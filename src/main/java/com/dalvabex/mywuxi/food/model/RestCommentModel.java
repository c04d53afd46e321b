/*
 * Stores one restaurant comment as six text fields: the commenter, the text, separate taste,
 * service and environment scores, and the time it was added. It only holds values and does no
 * parsing or checking, and it is not Serializable.
 */
package com.dalvabex.mywuxi.food.model;

/**
 * 餐厅评论
 */
public class RestCommentModel {
	private String userName;
	private String content;
	/**
	 * Scores are text, so sorting or averaging them needs parsing first.
	 */
	private String tastePoint;
	private String servicePoint;
	private String environmentPoint;
	private String addTime;

	public String getUserName() { return userName; }
	public void setUserName(String userName) { this.userName = userName; }
	public String getContent() { return content; }
	public void setContent(String content) { this.content = content; }
	public String getTastePoint() { return tastePoint; }
	public void setTastePoint(String tastePoint) { this.tastePoint = tastePoint; }
	public String getServicePoint() { return servicePoint; }
	public void setServicePoint(String servicePoint) { this.servicePoint = servicePoint; }
	public String getEnvironmentPoint() { return environmentPoint; }
	public void setEnvironmentPoint(String environmentPoint) { this.environmentPoint = environmentPoint; }
	public String getAddTime() { return addTime; }
	public void setAddTime(String addTime) { this.addTime = addTime; }
}
