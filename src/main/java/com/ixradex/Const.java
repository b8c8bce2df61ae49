package com.ixradex;

import com.ixradex.model.account.UserModel;
import com.ixradex.model.enums.TerminalSource;

public class Const {
	/** The running app variant; each Application subclass sets its own. */
	public static TerminalSource APP;
	/** The signed-in user; an empty one before sign-in, so per-user files still work. */
	public static UserModel USER = new UserModel();
	/** The app server's address. */
	public static String SERVER_URL = "http://localhost:8080/";
}
