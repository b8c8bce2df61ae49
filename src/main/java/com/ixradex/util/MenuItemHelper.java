/*
 * Builds the MenuItem trees that sort headers show, each call returning a fresh root whose child
 * list holds the options. The base tree has two type-1 options keyed "rating" and "distance". The
 * product and service variants extend it with a type-2 filter shown through Exiu2LevelSortView.
 * The car-match tree has its own three type-1 options.
 */
package com.ixradex.util;

import com.ixradex.component.ExiuListSortHeader.MenuItem;
import com.ixradex.component.sortheader.Exiu2LevelSortView;
import com.ixradex.database.table.ProductCategory;

import java.util.ArrayList;
import java.util.List;

public class MenuItemHelper {

	public static MenuItem getSimpleMenuItem(){
		MenuItem root = new MenuItem();
		List<MenuItem> childList = new ArrayList<MenuItem>();
		MenuItem ratingItem = new MenuItem();
		ratingItem.setNode("按好评");
		ratingItem.setType(1);
		ratingItem.setKey("rating");
		childList.add(ratingItem);
		MenuItem distanceItem = new MenuItem();
		distanceItem.setNode("按距离");
		distanceItem.setType(1);
		distanceItem.setKey("distance");
		childList.add(distanceItem);
		root.setChildList(childList);
		return root;
	}
	public static MenuItem getProduct(){
		// Starting from a freshly built base tree lets the filter be appended without touching any
		// other caller's root; the result has three children: rating, distance and then the
		// filter.
		MenuItem root = getSimpleMenuItem();
		MenuItem filterItem = new MenuItem();
		filterItem.setNode("筛选");
		filterItem.setType(2);
		filterItem.setKey("ProductCategory");
		filterItem.setDisplayClassName(Exiu2LevelSortView.class);
		filterItem.setChildList(ProductCategory.getProduct(filterItem));
		root.getChildList().add(filterItem);
		return root;
	}
	public static MenuItem getService(){
		MenuItem root = getSimpleMenuItem();
		MenuItem filterItem = new MenuItem();
		filterItem.setNode("筛选");
		filterItem.setType(2);
		filterItem.setKey("ProductCategory");
		filterItem.setDisplayClassName(Exiu2LevelSortView.class);
		filterItem.setChildList(ProductCategory.getService(filterItem));
		root.getChildList().add(filterItem);
		return root;
	}
	/**
	 * Unlike the base tree, this root has three options, keyed "dD_All", "date" and "distance" in
	 * that order.
	 */
	public static MenuItem getCarMatchMenuItem(){
		MenuItem root = new MenuItem();
		List<MenuItem> childList = new ArrayList<MenuItem>();
		MenuItem allItem = new MenuItem();
		allItem.setNode("综合排序");
		allItem.setType(1);
		allItem.setKey("dD_All");
		childList.add(allItem);
		MenuItem dateItem = new MenuItem();
		dateItem.setNode("按时间");
		dateItem.setType(1);
		dateItem.setKey("date");
		childList.add(dateItem);
		MenuItem distanceItem = new MenuItem();
		distanceItem.setNode("按距离");
		distanceItem.setType(1);
		distanceItem.setKey("distance");
		childList.add(distanceItem);
		root.setChildList(childList);
		return root;
	}
}
