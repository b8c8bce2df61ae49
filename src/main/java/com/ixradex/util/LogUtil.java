/*
 * Logs only in debug builds; e tags each line with the owner's class name.
 */
package com.ixradex.util;

import android.util.Log;

import com.ixradex.accessory.BuildConfig;

public class LogUtil {

	public static void w(String tag, String msg) {
		if (BuildConfig.DEBUG) {
			Log.w(tag, msg);
		}
	}

	public static void e(Object owner, String msg) {
		if (BuildConfig.DEBUG) {
			Log.e(owner.getClass().getSimpleName(), msg);
		}
	}
}
