/*
 * Holds one allowance payment row as three strings.
 */
package com.dalvabex.mywuxi.model;

import java.io.Serializable;

/**
 * 低保发放明细：年、月、金额
 */
public class DiBaoModel implements Serializable {
	private static final long serialVersionUID = 1L;

	private String year;
	private String month;
	/**
	 * The amount is text, so totalling several rows means parsing each one first, and no currency
	 * format is enforced.
	 */
	private String amount;

	public String getYear() {
		return year;
	}

	public void setYear(String year) {
		this.year = year;
	}

	public String getMonth() {
		return month;
	}

	public void setMonth(String month) {
		this.month = month;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}
}
