/*
 * The dialog's choice starts a camera or gallery request from this fragment; onActivityResult
 * copies the answer into a new cache file and passes its path to the listener that showMenu
 * stored. showMenu must run before any result arrives, since the listener is only set there.
 */
package com.ixradex.component.photo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.ixradex.ExiuApplication;
import com.ixradex.component.interfaces.PhotoChangeListener;
import com.ixradex.model.base.PicStorage;
import com.ixradex.util.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

/**
 * Takes a photo with the camera or picks one from the gallery, on the activity in front, and hands
 * it on as a PicStorage. It joins that activity as a fragment without a view to receive the result.
 */
public class ExiuPhotoHandler extends Fragment {

	private static final int REQUEST_CAMERA = 1;
	private static final int REQUEST_GALLERY = 2;
	private PhotoChangeListener listener;

	public void showMenu(PhotoChangeListener listener) {
		// Each call replaces the listener, so only the latest caller hears the next result.
		this.listener = listener;
		// The activity in front must be a FragmentActivity for this cast and its fragment manager.
		FragmentActivity activity = (FragmentActivity) ExiuApplication.getCurrentActivity();
		// A handler that is already attached is not added a second time.
		if (!isAdded()) {
			FragmentManager fm = activity.getSupportFragmentManager();
			fm.beginTransaction().add(this, ExiuPhotoHandler.class.getName()).commit();
			// Commits the add now, so the fragment is attached before the dialog's
			// startActivityForResult runs.
			fm.executePendingTransactions();
		}
		new AlertDialog.Builder(activity).setItems(new String[] { "拍照", "从相册选择" },
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Item 0 is the camera; any other item opens the gallery.
						if (which == 0) {
							startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
						} else {
							startActivityForResult(new Intent(Intent.ACTION_PICK,
									MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_GALLERY);
						}
					}
				}).show();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled or empty answers produce no file and no callback.
		if (resultCode != Activity.RESULT_OK || data == null) {
			return;
		}
		// The time stamp gives each result its own file name.
		File file = new File(getActivity().getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
		try {
			if (requestCode == REQUEST_CAMERA) {
				// The camera hands back a small bitmap under "data".
				Bitmap bitmap = (Bitmap) data.getExtras().get("data");
				FileOutputStream out = new FileOutputStream(file);
				bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
				out.close();
			} else {
				// The gallery returns a content URI, and its bytes are copied unchanged, so the
				// file may hold any image format.
				InputStream in = getActivity().getContentResolver().openInputStream(data.getData());
				Files.copy(in, file.toPath());
				in.close();
			}
		} catch (IOException e) {
			// A failed read ends here without calling the listener.
			LogUtil.e(this, "-- photo not read: " + e);
			return;
		}
		PicStorage picStorage = new PicStorage();
		picStorage.setLocalPath(file.getPath());
		listener.onPhotoChange(picStorage);
	}
}
