/*
 * Formats a date with a new SimpleDateFormat per call, in the default locale.
 */
package com.ixradex.component.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

	public static String formatDate(Date date, String pattern) {
		return new SimpleDateFormat(pattern).format(date);
	}
}
