/*
 * A CarCode row at any level, kept as its code and name.
 */
package com.ixradex.database.table;

public class CarCode extends CodeTable {

	public CarCode(String code, String name) {
		super(code, name);
	}
}
