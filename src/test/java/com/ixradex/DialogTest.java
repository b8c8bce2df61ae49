/*
 * Robolectric tests of RepickDialog and StoreComplainDialog, run against a local AppServer that
 * records uploaded pictures and filed complaints. Each test gets a fresh activity and server, and
 * waits on the request executor and the main looper before checking what the server received.
 */
package com.ixradex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixradex.fragment.BaseFragment;
import com.ixradex.fragment.account.AccountLoginFragment;
import com.ixradex.model.store.StoreViewModel;
import com.ixradex.net.ExiuNetWorkFactory;
import com.ixradex.util.dialog.RepickDialog;
import com.ixradex.util.dialog.StoreComplainDialog;
import com.sun.net.httpserver.HttpServer;

import appserver.AppServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

@RunWith(RobolectricTestRunner.class)
public class DialogTest {

	private FragmentActivity activity;
	private HttpServer server;

	@Before
	public void startHostAndServer() throws Exception {
		// setup() takes the activity through create, start and resume.
		activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		// The recording lists are static, so they are cleared to keep one test's uploads out of
		// another test's counts.
		AppServer.pictures.clear();
		AppServer.complaints.clear();
		// Port 0 lets the system pick a free port; the port actually bound is read back into
		// SERVER_URL.
		server = AppServer.start(0);
		Const.SERVER_URL = "http://localhost:" + server.getAddress().getPort() + "/";
	}

	@After
	public void stopServer() {
		// Stops at once, without waiting for exchanges in progress.
		server.stop(0);
	}

	/** Lets the requests under way finish and their callbacks run. */
	private static void awaitRequests() throws Exception {
		// An empty task on the single-thread executor finishes only after every request queued
		// before it.
		ExiuNetWorkFactory.EXECUTOR.submit(new Runnable() {
			@Override
			public void run() {
			}
		}).get();
		// Then runs the callbacks that those requests posted to the main thread.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Taps the photo, picks the gallery and answers with a copy of a PNG; returns its bytes. */
	private byte[] pickPhoto(ImageView photo) throws Exception {
		photo.performClick();
		// Item 1 is the gallery choice.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		File file = new File(activity.getCacheDir(), "picked.png");
		// The path is relative to the working directory; REPLACE_EXISTING allows a second pick in
		// the same test.
		Files.copy(Paths.get("src/main/res/drawable/dialog_photo.png"), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
		// Answers the pick with a file URI, which the photo handler copies into its cache.
		shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
		return Files.readAllBytes(file.toPath());
	}

	@Test
	public void repickDialogConfirmsOnceAndCancelsQuietly() {
		// An array, since the anonymous listener can't assign a local variable.
		final int[] confirmed = new int[1];
		RepickDialog.RepickDialogListener listener = new RepickDialog.RepickDialogListener() {
			@Override
			public void confirm() {
				confirmed[0]++;
			}
		};
		new RepickDialog(activity).show("重新选择?", listener);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals(R.drawable.shape_bg_peijian,
				shadowOf(dialog.findViewById(R.id.dialog_title).getBackground()).getCreatedFromResId());
		// Confirm closes the dialog and calls the listener exactly once.
		dialog.findViewById(R.id.confirm).performClick();
		assertFalse(dialog.isShowing());
		assertEquals(1, confirmed[0]);

		new RepickDialog(activity).show("重新选择?", listener);
		dialog = ShadowDialog.getLatestDialog();
		// Cancel also closes it, and the count stays at 1.
		dialog.findViewById(R.id.cancel).performClick();
		assertFalse(dialog.isShowing());
		assertEquals(1, confirmed[0]);
	}

	@Test
	public void complaintUploadsThePhotoAndReturnsToLogin() throws Exception {
		FragmentManager fm = activity.getSupportFragmentManager();
		// The login entry is named by its class, which is the name the dialog is expected to pop
		// back to.
		fm.beginTransaction().add(new AccountLoginFragment(), "login")
				.addToBackStack(AccountLoginFragment.class.getName()).commit();
		BaseFragment above = new BaseFragment();
		fm.beginTransaction().add(above, "above").addToBackStack("above").commit();
		// Runs both commits now, so the back stack holds two entries.
		fm.executePendingTransactions();
		final boolean[] relogin = new boolean[1];
		LocalBroadcastManager.getInstance(activity).registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				relogin[0] = true;
			}
		}, new IntentFilter(AccountLoginFragment.ACTION_RELOGIN));
		// Becomes complainantUserId in the request.
		Const.USER.setUserId(5);
		StoreViewModel store = new StoreViewModel();
		store.setStoreId(7);

		new StoreComplainDialog(activity, store, above).show();
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.submit).performClick();
		// Submitting with no contact entered is refused with a toast.
		assertEquals("请输入您的联系方式", ShadowToast.getTextOfLatestToast());

		ImageView photo = (ImageView) dialog.findViewById(R.id.dialog_img_photo);
		Drawable placeholder = photo.getDrawable();
		byte[] picked = pickPhoto(photo);
		// The chosen picture replaces the placeholder at once, before the upload ends.
		assertNotSame(placeholder, photo.getDrawable());
		awaitRequests();
		assertEquals(1, AppServer.pictures.size());
		// The server received exactly the picked bytes.
		assertTrue(java.util.Arrays.equals(picked, AppServer.pictures.get(0)));

		((EditText) dialog.findViewById(R.id.dialog_edittext)).setText("13800000000");
		dialog.findViewById(R.id.submit).performClick();
		awaitRequests();
		JsonObject complaint = JsonParser.parseString(AppServer.complaints.get(0)).getAsJsonObject();
		assertEquals(7, complaint.get("storeId").getAsInt());
		assertEquals("13800000000", complaint.get("complainantContact").getAsString());
		assertEquals(5, complaint.get("complainantUserId").getAsInt());
		// The complaint carries the path the server gave the upload.
		assertEquals("pics/1", complaint.getAsJsonArray("evidencePic").get(0).getAsJsonObject().get("path").getAsString());
		assertEquals("您的申诉已提交，我们将尽快给您答复，请耐心等待", ShadowToast.getTextOfLatestToast());
		assertFalse(dialog.isShowing());
		// The entry above the login one has been popped.
		assertEquals(1, fm.getBackStackEntryCount());
		assertEquals(AccountLoginFragment.class.getName(), fm.getBackStackEntryAt(0).getName());
		// The relogin broadcast was also sent.
		assertTrue(relogin[0]);
	}

	@Test
	public void failedUploadAsksForThePictureAgain() throws Exception {
		new StoreComplainDialog(activity, new StoreViewModel(), new BaseFragment()).show();
		Dialog dialog = ShadowDialog.getLatestDialog();
		pickPhoto((ImageView) dialog.findViewById(R.id.dialog_img_photo));
		awaitRequests();
		// With the server down, the second upload can't connect and fails.
		server.stop(0);
		pickPhoto((ImageView) dialog.findViewById(R.id.dialog_img_photo));
		awaitRequests();
		((EditText) dialog.findViewById(R.id.dialog_edittext)).setText("13800000000");
		dialog.findViewById(R.id.submit).performClick();
		awaitRequests();
		// After the failed upload the dialog asks for a picture again and sends no complaint.
		assertEquals("请上传您的营业执照、店铺照片或名片照片", ShadowToast.getTextOfLatestToast());
		assertEquals(0, AppServer.complaints.size());
	}
}
