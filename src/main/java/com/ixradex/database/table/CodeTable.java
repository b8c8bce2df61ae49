package com.ixradex.database.table;

/**
 * A reference row named by its code.
 */
public class CodeTable {
	private String code;
	private String name;

	public CodeTable(String code, String name) {
		this.code = code;
		this.name = name;
	}

	public String getCode() {
		return code;
	}

	public String getName() {
		return name;
	}
}
