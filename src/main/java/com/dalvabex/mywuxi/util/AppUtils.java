/*
 * Stateless helpers for Android screens and data: connectivity checks, identifiers and digests,
 * text validation, date display, resource lookup, view sizing and JPEG saving. format is the
 * shared core behind formatDate, formatTimestamp and CommonUtil's date helpers, and it chooses
 * between epoch-millisecond strings and plain date text.
 */
package com.dalvabex.mywuxi.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.dalvabex.mywuxi.R;

import java.io.FileOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * 常用工具方法
 */
public class AppUtils {

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A missing ConnectivityManager and no active network both count as offline.
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	public static boolean isWifiConnected(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		// True only for a connected active network of type TYPE_WIFI, so a connected mobile
		// network gives false.
		return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
	}

	public static String getAndroidId(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	/** 32 位小写 MD5 */
	public static String md5(String text) {
		try {
			StringBuilder sb = new StringBuilder();
			// Each of the 16 digest bytes is masked to 0–255 and written as two hex digits. A null
			// text fails inside the try and surfaces as IllegalStateException.
			for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public static boolean containsChinese(String text) {
		return text != null && Pattern.compile("[\u4e00-\u9fa5]").matcher(text).find();
	}

	public static boolean isPhoneNumber(String text) {
		// The text must be a 1, then a digit from 3 to 9, then nine more digits, so 13800000001
		// passes and 12800000001 does not.
		return text != null && text.matches("^1[3-9]\\d{9}$");
	}

	/** 以逗号分隔的多个值取第一个 */
	public static String firstSegment(String text) {
		return text == null ? "" : text.split(",")[0];
	}

	/** 日期：毫秒数或日期文字，显示 yyyy-MM-dd */
	public static String formatDate(String time) {
		return format(time, "yyyy-MM-dd");
	}

	/** 时间：毫秒数或日期文字，显示 yyyy-MM-dd HH:mm */
	public static String formatTimestamp(String time) {
		return format(time, "yyyy-MM-dd HH:mm");
	}

	public static String format(String time, String pattern) {
		if (time == null) return "";
		// Ten or more digits are read as epoch milliseconds and formatted in the device time zone.
		// Digit strings beyond long range throw NumberFormatException.
		if (time.matches("\\d{10,}")) {
			return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(Long.parseLong(time)));
		}
		// Other text is cut to the pattern's length, so with yyyy-MM-dd (10 characters) a
		// 19-character date-time keeps its first 10. Shorter text, including a number under 10
		// digits, is returned unchanged.
		return time.length() > pattern.length() ? time.substring(0, pattern.length()) : time;
	}

	/** 天气文字对应的图标 */
	public static int weatherIconId(String weather) {
		// Order matters: thunder is tested before rain, and 雨夹雪 before the plain 雨 it contains.
		// Text matching none of the keys falls back to weather_qing.
		if (weather.contains("雷")) return R.drawable.weather_bg_leiyu01;
		if (weather.contains("雨夹雪")) return R.drawable.weather_bg_yujiaxue01;
		if (weather.contains("雨")) return R.drawable.weather_bg_rain01;
		if (weather.contains("沙") || weather.contains("尘")) return R.drawable.weather_bg_scb01;
		if (weather.contains("阴")) return R.drawable.weather_bg_yin01;
		if (weather.contains("云")) return R.drawable.weather_bg_duoyu01;
		return R.drawable.weather_qing;
	}

	/** 让嵌在滚动布局里的列表显示全部行 */
	public static void fitListViewHeight(ListView listView) {
		ListAdapter adapter = listView.getAdapter();
		if (adapter == null) return;
		int height = 0;
		for (int i = 0; i < adapter.getCount(); i++) {
			// Each row is built fresh, with no convertView, and measured with unspecified specs
			// (0, 0) to get its natural height.
			View item = adapter.getView(i, null, listView);
			item.measure(0, 0);
			height += item.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		// Dividers sit only between rows, so three rows of 40 px with a 2 px divider give 120 + 2
		// × 2 = 124.
		params.height = height + listView.getDividerHeight() * (adapter.getCount() - 1);
		listView.setLayoutParams(params);
	}

	/** 图片以 JPEG 质量 75 写入 path（覆盖原文件），写成返回 true */
	public static boolean saveJpeg(Bitmap bitmap, String path) {
		try (FileOutputStream out = new FileOutputStream(path)) {
			// compress returns false when encoding fails. A failure to open or write the file is
			// an IOException and also yields false, and the stream is closed either way.
			return bitmap.compress(Bitmap.CompressFormat.JPEG, 75, out);
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
	}
}
