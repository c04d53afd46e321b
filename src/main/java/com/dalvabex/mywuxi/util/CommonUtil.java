/*
 * Rebuilds the user from the customer preference on every call, and forwards its two date methods
 * to AppUtils.
 */
package com.dalvabex.mywuxi.util;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.dalvabex.mywuxi.codes.PrefUtils;
import com.dalvabex.mywuxi.model.CustomerModel;

/**
 * 当前登录用户与时间显示
 */
public class CommonUtil {

	/** 未登录时为 null */
	public static CustomerModel getCustomer(Context context) {
		String json = PrefUtils.getString(context, "customer", null);
		// The customer key holds CustomerModel as fastjson JSON, and an absent value means nobody
		// is logged in.
		return json == null ? null : JSON.parseObject(json, CustomerModel.class);
	}

	/** 未登录时为 null */
	public static String getUserId(Context context) {
		CustomerModel customer = getCustomer(context);
		// getUserId parses the stored JSON again each time.
		return customer == null ? null : String.valueOf(customer.getCustomerId());
	}

	public static String formatDate(String time, String pattern) {
		return AppUtils.format(time, pattern);
	}

	public static String formatTime(String time) {
		return AppUtils.formatTimestamp(time);
	}
}
