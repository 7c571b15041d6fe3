/*
 * Holds app-wide constants: the server base address and a log directory that the static block may
 * replace with the manifest meta-data value "log_path".
 */
package com.alnoto.housekeeper;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

/**
 * 应用程序常量配置类
 */
public abstract class AppConstants {

	
	
	/**
	 * 接口地址
	 */
	 public static final String BASEURL = "http://housekeeper.example/";
	public static String WY_LOG_PATH = "/WY/Log/";// 日志保存目录
	static {
		// Runs on first use of this class and needs CommAppContext.onCreate to have set the
		// context already.
		try {
			// 读取日志保存目录
			ApplicationInfo appInfo = CommAppContext
					.getContext()
					.getPackageManager()
					.getApplicationInfo(
							CommAppContext.getContext().getPackageName(),
							PackageManager.GET_META_DATA);
			// Missing meta-data, or an absent or empty key, leaves the default directory in place.
			String dirName = appInfo.metaData == null ? null : appInfo.metaData
					.getString("log_path");
			if (!TextUtils.isEmpty(dirName)) {
				WY_LOG_PATH = dirName;
			}
			System.out.println("日志保存目录:" + WY_LOG_PATH);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}
}
