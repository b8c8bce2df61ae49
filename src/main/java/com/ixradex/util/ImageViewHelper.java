/*
 * Uploads a picture file to the app server and returns the server's PicStorage through a callback.
 */
package com.ixradex.util;

import com.ixradex.component.ErrorInfo;
import com.ixradex.component.ExiuCallBack;
import com.ixradex.model.base.PicStorage;
import com.ixradex.net.ExiuNetWorkFactory;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

public class ImageViewHelper {

	/**
	 * Uploads the picture's file; the callback gets the PicStorage the server stored it as.
	 */
	public static void uploadPicStorage(PicStorage picStorage, ExiuCallBack<PicStorage> callBack) {
		byte[] bytes;
		try {
			bytes = Files.readAllBytes(Paths.get(picStorage.getLocalPath()));
		} catch (IOException e) {
			// A file that can't be read fails at once, on the calling thread.
			callBack.onFailure(new ErrorInfo(0, e.toString()));
			return;
		}
		// The type's constant name goes into the query string, for example upload?type=Store.
		ExiuNetWorkFactory.post("upload?type=" + picStorage.getType(), "image/jpeg", bytes, PicStorage.class,
				callBack);
	}
}
