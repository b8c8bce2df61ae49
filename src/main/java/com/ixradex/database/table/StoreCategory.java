/*
 * A StoreCategory row, held by its name only.
 */
package com.ixradex.database.table;

public class StoreCategory {
	private String name;

	public StoreCategory(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
