/*
 * Checks under Robolectric that the manifest starts the accessory app: its application class, its
 * variant, the statistics settings, the package name and the push-message permission.
 */
package com.ixradex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;

import com.baidu.mobstat.StatService;
import com.ixradex.accessory.Manifest;
import com.ixradex.model.enums.TerminalSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

	@Test
	public void hostStartsTheAppFromItsManifest() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// Robolectric builds the application class that the manifest names.
		assertTrue(app instanceof AccessoryApplication);
		assertEquals(TerminalSource.Android_AcrStore, Const.APP);
		// The statistics library's channel and debug switch are expected to be set during startup.
		assertEquals("exiu", StatService.channel);
		assertFalse(StatService.debugOn);

		PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(),
				PackageManager.GET_PERMISSIONS);
		assertEquals("com.ixradex.accessory", info.packageName);
		// The permission must be defined by the app itself and also requested by it.
		boolean declared = false;
		for (PermissionInfo p : info.permissions) {
			declared |= p.name.equals(Manifest.permission.JPUSH_MESSAGE);
		}
		assertTrue(declared);
		assertTrue(Arrays.asList(info.requestedPermissions).contains(Manifest.permission.JPUSH_MESSAGE));
	}
}
