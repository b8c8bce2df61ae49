/*
 * Lenient double parsing: null, blank or malformed text yields 0, e.g. " 2.5 " gives 2.5, "abc" 0.
 */
package com.ixradex.util;

import android.text.TextUtils;

public class NumberHelper {
	
	public static Double parseDouble(String s){
		Double r = 0D;
		if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(s.trim())) {
			try {
				r = Double.parseDouble(s.trim());
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
		return r;
	}

}
