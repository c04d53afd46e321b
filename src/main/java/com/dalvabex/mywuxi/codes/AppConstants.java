package com.dalvabex.mywuxi.codes;

import android.os.Environment;

/**
 * 应用常量
 */
public class AppConstants {
	/** 新版本安装包的下载位置 */
	public static final String apkPath = Environment.getExternalStorageDirectory() + "/MyWuXi/mywuxi.apk";
}
