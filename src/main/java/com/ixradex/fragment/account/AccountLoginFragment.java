/*
 * Login screen fragment whose static sendBroadcastReLogin announces, inside the process, that the
 * user must sign in again.
 */
package com.ixradex.fragment.account;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.ixradex.ExiuApplication;
import com.ixradex.fragment.BaseFragment;

public class AccountLoginFragment extends BaseFragment {

	public static final String ACTION_RELOGIN = "com.ixradex.accessory.ACTION_RELOGIN";

	/**
	 * Tells the app that the user must sign in again.
	 */
	public static void sendBroadcastReLogin() {
		// Only receivers registered with LocalBroadcastManager in this process hear it.
		LocalBroadcastManager.getInstance(ExiuApplication.getContext()).sendBroadcast(new Intent(ACTION_RELOGIN));
	}
}
