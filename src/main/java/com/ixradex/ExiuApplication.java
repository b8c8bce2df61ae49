/*
 * Keeps the application object and the activity resumed last in static fields, so helpers without
 * a context can reach them; onCreate sets the first and registers the callbacks that maintain the
 * second.
 */
package com.ixradex;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.ixradex.util.StatisticUtil;

/**
 * Base of the app: keeps the application context for helpers that take none, and the activity in
 * front for code that must show something on it.
 */
public class ExiuApplication extends Application {

	/**
	 * Null until onCreate runs.
	 */
	private static ExiuApplication instance;
	private static Activity currentActivity;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
			@Override
			public void onActivityResumed(Activity activity) {
				// The activity resumed last counts as the one in front; a pause leaves it
				// recorded.
				currentActivity = activity;
			}

			@Override
			public void onActivityDestroyed(Activity activity) {
				// Only the recorded activity's destruction clears the field, so an activity that
				// resumed meanwhile stays recorded.
				if (currentActivity == activity) {
					currentActivity = null;
				}
			}

			@Override
			public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
			}

			@Override
			public void onActivityStarted(Activity activity) {
			}

			@Override
			public void onActivityPaused(Activity activity) {
			}

			@Override
			public void onActivityStopped(Activity activity) {
			}

			@Override
			public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
			}
		});
		StatisticUtil.init(this);
	}

	public static Context getContext() {
		return instance;
	}

	public static Activity getCurrentActivity() {
		return currentActivity;
	}
}
