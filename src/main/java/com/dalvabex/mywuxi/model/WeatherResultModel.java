/*
 * Outer layer of a weather reply, with city data kept as JSON text.
 */
package com.dalvabex.mywuxi.model;

/**
 * 天气接口返回：error 为 0 时 results 为各城市数据（JSON 文本）
 */
public class WeatherResultModel {
	/**
	 * An unset int reads 0, which is the success value.
	 */
	private int error;
	private String results;

	public int getError() {
		return error;
	}

	public void setError(int error) {
		this.error = error;
	}

	public String getResults() {
		return results;
	}

	public void setResults(String results) {
		this.results = results;
	}
}
