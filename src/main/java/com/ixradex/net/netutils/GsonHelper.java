/*
 * Wraps one shared Gson instance for converting objects to and from JSON.
 */
package com.ixradex.net.netutils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberStrategy;
import com.google.gson.stream.JsonReader;

import java.io.IOException;

public class GsonHelper {

	/** Untyped whole numbers come back as Integer, other numbers as Double. */
	private static final Gson gson = new GsonBuilder().setObjectToNumberStrategy(new ToNumberStrategy() {
		@Override
		public Number readNumber(JsonReader in) throws IOException {
			// Each number is tried as an Integer first: "5" gives 5, while "2.5" and "3000000000"
			// (too large for an int) give a Double.
			String s = in.nextString();
			try {
				return Integer.valueOf(s);
			} catch (NumberFormatException e) {
				return Double.valueOf(s);
			}
		}
	}).create();

	public static String toJson(Object object) {
		return gson.toJson(object);
	}

	public static <T> T fromJson(String json, Class<T> cls) {
		return gson.fromJson(json, cls);
	}

	/**
	 * Objects come back as maps and lists, with their numbers read by the strategy above.
	 */
	public static Object fromJson(String json) {
		return gson.fromJson(json, Object.class);
	}
}
