/*
 * Serializable service as listed and published, with a name, covered areas, a type, a provider,
 * free-text detail and price text, plus rating figures. Unlike the other models its id is an int.
 * The list adapters read names straight from the nested type and service objects, so these objects
 * must be present before a row is drawn.
 */
package com.dalvabex.mywuxi.bangbb.model;

import java.io.Serializable;

/**
 * 帮帮帮服务
 */
public class ServicesModel implements Serializable {
	private static final long serialVersionUID = 1L;

	private int id;
	private String name;
	private String address;		//服务区域id，逗号分隔
	private TypeModel type;
	private BUserModel server;	//服务者
	private String detail;
	private String priceDetail;
	private int total;			//评价人数
	private double count;		//评分

	public int getId() { return id; }
	public void setId(int id) { this.id = id; }
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getAddress() { return address; }
	public void setAddress(String address) { this.address = address; }
	public TypeModel getType() { return type; }
	public void setType(TypeModel type) { this.type = type; }
	public BUserModel getServer() { return server; }
	public void setServer(BUserModel server) { this.server = server; }
	public String getDetail() { return detail; }
	public void setDetail(String detail) { this.detail = detail; }
	public String getPriceDetail() { return priceDetail; }
	public void setPriceDetail(String priceDetail) { this.priceDetail = priceDetail; }
	public int getTotal() { return total; }
	public void setTotal(int total) { this.total = total; }
	public double getCount() { return count; }
	public void setCount(double count) { this.count = count; }
}
