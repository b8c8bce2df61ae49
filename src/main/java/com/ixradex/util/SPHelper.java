/*
 * Each getInstance wraps a fresh handle to a private preferences file; the values persist across
 * runs.
 */
package com.ixradex.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixradex.ExiuApplication;

/**
 * The app's SharedPreferences file of the given name.
 */
public class SPHelper {

	private SharedPreferences sp;

	private SPHelper(String name) {
		sp = ExiuApplication.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	public static SPHelper getInstance(String name) {
		return new SPHelper(name);
	}

	public int getInt(String key, int defValue) {
		return sp.getInt(key, defValue);
	}

	public String getString(String key, String defValue) {
		return sp.getString(key, defValue);
	}

	public void putString(String key, String value) {
		// commit writes synchronously, so the value is already on disk when this returns.
		sp.edit().putString(key, value).commit();
	}
}
