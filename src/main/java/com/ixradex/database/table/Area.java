/*
 * An Area row (province, city or district) with its code and name.
 */
package com.ixradex.database.table;

public class Area extends CodeTable {

	public Area(String code, String name) {
		super(code, name);
	}
}
