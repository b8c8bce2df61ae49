/*
 * Sends each POST on one background thread and delivers its outcome on the main thread through an
 * ExiuCallBack; storeComplain is a typed wrapper that sends a StoreViewModel as JSON.
 */
package com.ixradex.net;

import android.os.Handler;
import android.os.Looper;

import com.ixradex.Const;
import com.ixradex.component.ErrorInfo;
import com.ixradex.component.ExiuCallBack;
import com.ixradex.model.store.ComplainResponse;
import com.ixradex.model.store.StoreViewModel;
import com.ixradex.net.netutils.GsonHelper;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Requests to the app server at Const.SERVER_URL.
 */
public class ExiuNetWorkFactory {

	/** Requests run one after another, off the main thread. */
	public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
	private static final ExiuNetWorkFactory instance = new ExiuNetWorkFactory();

	public static ExiuNetWorkFactory getInstance() {
		return instance;
	}

	public void storeComplain(StoreViewModel model, ExiuCallBack<ComplainResponse> callBack) {
		// The model goes out as UTF-8 JSON, and the answer is parsed as a ComplainResponse.
		post("store/complain", "application/json; charset=utf-8",
				GsonHelper.toJson(model).getBytes(StandardCharsets.UTF_8), ComplainResponse.class, callBack);
	}

	/**
	 * Posts body to path on the app server and hands its JSON answer, read as cls, to callBack on
	 * the main thread; a refused connection or an error status goes to onFailure.
	 */
	public static <T> void post(final String path, final String contentType, final byte[] body,
			final Class<T> cls, final ExiuCallBack<T> callBack) {
		EXECUTOR.execute(new Runnable() {
			@Override
			public void run() {
				T result = null;
				ErrorInfo error = null;
				try {
					// SERVER_URL is read when the request runs, so a changed address also applies
					// to requests already queued.
					HttpURLConnection conn = (HttpURLConnection) new URL(Const.SERVER_URL + path).openConnection();
					// Ten-second limits on connecting and on each read; a timeout lands in the
					// IOException branch.
					conn.setConnectTimeout(10000);
					conn.setReadTimeout(10000);
					conn.setDoOutput(true);
					conn.setRequestProperty("Content-Type", contentType);
					OutputStream out = conn.getOutputStream();
					out.write(body);
					out.close();
					int code = conn.getResponseCode();
					// Only status 200 counts as success; any other status, including other 2xx
					// codes, goes to onFailure with its code and message.
					if (code == HttpURLConnection.HTTP_OK) {
						result = GsonHelper.fromJson(new String(conn.getInputStream().readAllBytes(),
								StandardCharsets.UTF_8), cls);
					} else {
						error = new ErrorInfo(code, conn.getResponseMessage());
					}
					conn.disconnect();
				} catch (IOException e) {
					// Code 0 marks a request that got no status at all, for example a refused
					// connection.
					error = new ErrorInfo(0, e.toString());
				}
				final T r = result;
				final ErrorInfo e = error;
				// Both callbacks run on the main thread, whatever thread called post.
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
						if (e == null) {
							callBack.onSuccess(r);
						} else {
							callBack.onFailure(e);
						}
					}
				});
			}
		});
	}
}
