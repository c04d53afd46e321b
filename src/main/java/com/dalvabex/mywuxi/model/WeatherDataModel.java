/*
 * Holds a city name and its daily weather as unparsed JSON text; it is not Serializable.
 */
package com.dalvabex.mywuxi.model;

/**
 * 一个城市的天气，weather_data 为逐日天气（JSON 文本）
 */
public class WeatherDataModel {
	private String currentCity;
	/**
	 * The underscore is kept, so the bean property is named weather_data.
	 */
	private String weather_data;

	public String getCurrentCity() {
		return currentCity;
	}

	public void setCurrentCity(String currentCity) {
		this.currentCity = currentCity;
	}

	public String getWeather_data() {
		return weather_data;
	}

	public void setWeather_data(String weather_data) {
		this.weather_data = weather_data;
	}
}
