package com.ixradex.component;

/**
 * Why a request failed: the HTTP status (0 when no answer came) and a message.
 */
public class ErrorInfo {
	private int code;
	private String message;

	public ErrorInfo(int code, String message) {
		this.code = code;
		this.message = message;
	}

	public int getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}
}
