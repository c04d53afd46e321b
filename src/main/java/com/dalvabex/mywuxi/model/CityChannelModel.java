/*
 * Holds a channel entry made of a picture resource id, a title, a channel number and an optional
 * web address. Instances come only from the two constructors because no no-arg constructor exists.
 * Neither constructor sets web_url, so it stays null until setWeb_url is called.
 */
package com.dalvabex.mywuxi.model;

import java.io.Serializable;

/**
 * 城市频道栏目Model
 *
 */
public class CityChannelModel implements Serializable{

	private static final long serialVersionUID = 1L;

	private int res_picId;
	private String title;
	private int channelNum;
	private String web_url;

	public CityChannelModel(int res_picId,String title,int channelNum) {
		this.res_picId = res_picId;
		this.title = title;
		this.channelNum = channelNum;
	}
	
	/**
	 * With this constructor channelNum keeps the int default of 0.
	 */
	public CityChannelModel(int res_picId,String title) {
		this.res_picId = res_picId;
		this.title = title;
	}

	public int getRes_picId() {
		return res_picId;
	}

	public void setRes_picId(int res_picId) {
		this.res_picId = res_picId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getChannelNum() {
		return channelNum;
	}

	public void setChannelNum(int channelNum) {
		this.channelNum = channelNum;
	}

	public String getWeb_url() {
		return web_url;
	}

	public void setWeb_url(String web_url) {
		this.web_url = web_url;
	}
	
	
}
