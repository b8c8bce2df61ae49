/*
 * Result handler for requests: onSuccess must be written, while failures are only logged unless
 * overridden.
 */
package com.ixradex.component;

import com.ixradex.util.LogUtil;

public abstract class ExiuCallBack<T> {

	public abstract void onSuccess(T result);

	public void onFailure(ErrorInfo errorInfo) {
		LogUtil.e(this, "-- failure " + errorInfo.getCode() + ": " + errorInfo.getMessage());
	}
}
