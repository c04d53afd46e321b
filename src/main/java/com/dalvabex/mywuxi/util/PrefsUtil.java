/*
 * get and getString are identical and pass key and default straight to PrefUtils.getString.
 */
package com.dalvabex.mywuxi.util;

import android.content.Context;

import com.dalvabex.mywuxi.codes.PrefUtils;

/**
 * 读取本地存储的用户数据
 */
public class PrefsUtil {
	public static String get(Context context, String key, String defValue) {
		return PrefUtils.getString(context, key, defValue);
	}

	public static String getString(Context context, String key, String defValue) {
		return PrefUtils.getString(context, key, defValue);
	}
}
