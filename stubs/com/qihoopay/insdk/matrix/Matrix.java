/*
 * Stand-in for the 360 channel SDK's Matrix (com.qihoopay.insdk.matrix), which is not part of
 * this project. It hands back what the app was given: the manifest meta-data QHOPENSDK_APPKEY,
 * QHOPENSDK_PRIVATEKEY and QHOPENSDK_CHANNEL ("" when absent) and the package's versionName.
 */
package com.qihoopay.insdk.matrix;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class Matrix {

	private static Context context;
	private static Bundle meta = new Bundle();

	public static void init(Context c) {
		context = c;
		try {
			Bundle b = c.getPackageManager().getApplicationInfo(c.getPackageName(),
					PackageManager.GET_META_DATA).metaData;
			if (b != null) {
				meta = b;
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	public static void onDestroy() {
		context = null;
	}

	private static String metaData(String name) {
		Object v = meta.get(name);
		return v == null ? "" : String.valueOf(v);
	}

	public static String getAppkey() {
		return metaData("QHOPENSDK_APPKEY");
	}

	public static String getPrivatekey() {
		return metaData("QHOPENSDK_PRIVATEKEY");
	}

	public static String getChannel() {
		return metaData("QHOPENSDK_CHANNEL");
	}

	public static String getAppVersionName() {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (Exception e) {
			return "";
		}
	}
}
