/*
 * Holds one day's weather as four display strings, with no parsing.
 */
package com.dalvabex.mywuxi.model;

/**
 * 一天的天气
 */
public class WeatherModel {
	/**
	 * Because today's date text can carry the live temperature, this field cannot be parsed as a
	 * plain date.
	 */
	private String date;			//日期，当天含“实时：N℃”
	private String weather;			//天气
	private String wind;			//风力
	private String temperature;		//温度“高 ~ 低℃”

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getWeather() {
		return weather;
	}

	public void setWeather(String weather) {
		this.weather = weather;
	}

	public String getWind() {
		return wind;
	}

	public void setWind(String wind) {
		this.wind = wind;
	}

	public String getTemperature() {
		return temperature;
	}

	public void setTemperature(String temperature) {
		this.temperature = temperature;
	}
}
