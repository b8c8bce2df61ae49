/*
 * A ProductCategory row by id and name, plus static builders of its sort-menu items.
 */
package com.ixradex.database.table;

import com.ixradex.component.ExiuListSortHeader.MenuItem;
import com.ixradex.database.DBHelper;
import com.ixradex.util.SortHeaderUtil;

import java.util.List;

public class ProductCategory {
	private Integer productCategoryID;
	private String name;

	public ProductCategory(Integer productCategoryID, String name) {
		this.productCategoryID = productCategoryID;
		this.name = name;
	}

	public Integer getProductCategoryID() {
		return productCategoryID;
	}

	public String getName() {
		return name;
	}

	/** Product categories, each with its sub-categories, under parent. */
	public static List<MenuItem> getProduct(MenuItem parent) {
		// Delegates with the parent alone, unlike getService below.
		return SortHeaderUtil.getProduct(parent);
	}

	/** Service categories, each with its sub-categories, under parent. */
	public static List<MenuItem> getService(MenuItem parent) {
		// Uses the same builder as getProduct, but hands it the top service categories (isService
		// 1) to list.
		return SortHeaderUtil.getProduct(parent, DBHelper.queryServiceCategories());
	}
}
