/*
 * Reads and writes string settings in two stores: the application's default shared preferences and
 * a private preferences file named by CHANNEL. Every write uses commit, so it is written
 * synchronously before the method returns.
 */
package com.dalvabex.mywuxi.codes;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * 本地存储：登录状态等用户数据存在默认配置中，退出时清空；频道缓存单独存放，退出后保留
 */
public class PrefUtils {
	private static final String CHANNEL = "channel";

	/**
	 * Resolves against the application context, so any Context passed in, such as an activity,
	 * reaches the same default store.
	 */
	private static SharedPreferences user(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
	}

	public static String getString(Context context, String key, String defValue) {
		return user(context).getString(key, defValue);
	}

	/**
	 * Another name for getString, reading the same default store with the same fallback.
	 */
	public static String getString2(Context context, String key, String defValue) {
		return getString(context, key, defValue);
	}

	public static void setString(Context context, String key, String value) {
		user(context).edit().putString(key, value).commit();
	}

	/**
	 * Another name for setString, writing to the same default store.
	 */
	public static void putString2(Context context, String key, String value) {
		setString(context, key, value);
	}

	/**
	 * Looks up the CHANNEL file with MODE_PRIVATE directly, not through user(), so the two stores
	 * never share keys.
	 */
	public static String getChannelString(Context context, String key, String defValue) {
		return context.getSharedPreferences(CHANNEL, Context.MODE_PRIVATE).getString(key, defValue);
	}

	public static void putChannelString(Context context, String key, String value) {
		context.getSharedPreferences(CHANNEL, Context.MODE_PRIVATE).edit().putString(key, value).commit();
	}

	/**
	 * Empties exactly the preferences object passed in, whichever store it is, and commits
	 * synchronously.
	 */
	public static void clearPreferences(Context context, SharedPreferences settings) {
		settings.edit().clear().commit();
	}
}
