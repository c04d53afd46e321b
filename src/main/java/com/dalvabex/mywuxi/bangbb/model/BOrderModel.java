/*
 * Serializable order row holding a status text and a raw service-time string that
 * CustomerOrderAdapter formats. It also holds the nested service whose name the order screens
 * show.
 */
package com.dalvabex.mywuxi.bangbb.model;

import java.io.Serializable;

/**
 * 帮帮帮订单
 */
public class BOrderModel implements Serializable {
	private static final long serialVersionUID = 1L;

	private String status;		//"3" 为已完成
	private String serviceTime;
	private ServicesModel service;

	public String getStatus() { return status; }
	public void setStatus(String status) { this.status = status; }
	public String getServiceTime() { return serviceTime; }
	public void setServiceTime(String serviceTime) { this.serviceTime = serviceTime; }
	public ServicesModel getService() { return service; }
	public void setService(ServicesModel service) { this.service = service; }
}
