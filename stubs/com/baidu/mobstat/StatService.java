package com.baidu.mobstat;

import android.content.Context;

/**
 * Stand-in for Baidu's statistics SDK, which no registry here serves: it sends nothing and only
 * keeps what the app told it.
 */
public class StatService {

	public static String channel;
	public static boolean channelWithManifest;
	public static boolean debugOn;

	public static void setAppChannel(Context context, String appChannel, boolean saveChannelWithManifest) {
		channel = appChannel;
		channelWithManifest = saveChannelWithManifest;
	}

	public static void setDebugOn(boolean on) {
		debugOn = on;
	}
}
