/*
 * The signed-in user: the id stays null until it is set, and the name starts empty rather than
 * null.
 */
package com.ixradex.model.account;

public class UserModel {
	private Integer userId;
	private String userName = "";

	public Integer getUserId() {
		return userId;
	}

	public void setUserId(Integer userId) {
		this.userId = userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
}
