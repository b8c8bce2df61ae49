/*
 * Holds a file path and hands out a DisplayListener that draws that file into an ImageView.
 */
package com.ixradex.component;

import android.graphics.BitmapFactory;
import android.widget.ImageView;

/**
 * A picture kept in a file on the device.
 */
public class ExiuBitmap {

	private String localPath;

	public String getLocalPath() {
		return localPath;
	}

	public void setLocalPath(String localPath) {
		this.localPath = localPath;
	}

	public DisplayListener getListener() {
		return new DisplayListener() {
			@Override
			public void display(ImageView imageView, Integer defaultResId) {
				// The path is read when display runs, not when the listener is made; with neither
				// a path nor a default the view is left unchanged.
				if (localPath != null) {
					imageView.setImageBitmap(BitmapFactory.decodeFile(localPath));
				} else if (defaultResId != null) {
					imageView.setImageResource(defaultResId);
				}
			}
		};
	}

	public interface DisplayListener {
		void display(ImageView imageView, Integer defaultResId);
	}
}
