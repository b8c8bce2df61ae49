package com.ixradex.util;

/**
 * Where the device was located; a location result puts the city here.
 */
public class LBSInfo {

	private static final LBSInfo instance = new LBSInfo();
	private String exiuCityCode;

	public static LBSInfo getInstance() {
		return instance;
	}

	public String getExiuCityCode() {
		return exiuCityCode;
	}

	public void setExiuCityCode(String exiuCityCode) {
		this.exiuCityCode = exiuCityCode;
	}
}
