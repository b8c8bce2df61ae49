package com.ixradex.model.store;

/**
 * The server's answer to a complaint: the number it was filed under.
 */
public class ComplainResponse {
	private Integer complainId;
}
