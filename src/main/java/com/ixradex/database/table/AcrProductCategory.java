/*
 * A row of AcrProductCategory, kept as its code and name only.
 */
package com.ixradex.database.table;

public class AcrProductCategory extends CodeTable {

	public AcrProductCategory(String code, String name) {
		super(code, name);
	}
}
