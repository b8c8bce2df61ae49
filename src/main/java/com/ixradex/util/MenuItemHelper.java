package com.ixradex.util;

import com.ixradex.component.ExiuListSortHeader.MenuItem;
import com.ixradex.component.sortheader.Exiu2LevelSortView;
import com.ixradex.database.table.ProductCategory;

import java.util.ArrayList;
import java.util.List;

public class MenuItemHelper {

	/**
	 * Builds a fresh root on each call, so callers may append to its child list without affecting
	 * other menus.
	 */
	public static MenuItem getSimpleMenuItem(){
		MenuItem root = new MenuItem();
		List<MenuItem> childList = new ArrayList<MenuItem>();
		new MenuItem();
		MenuItem menuItem3 = new MenuItem();
		menuItem3.setNode("按好评");
		// Type 1 entries are plain sort options identified by their key.
		menuItem3.setType(1);
		menuItem3.setKey("rating");
		childList.add(menuItem3);
		MenuItem menuItem4 = new MenuItem();
		menuItem4.setNode("按距离");
		menuItem4.setType(1);
		menuItem4.setKey("distance");
		childList.add(menuItem4);
		root.setChildList(childList);
		return root;
	}
	public static MenuItem getProduct(){
		// The filter entry goes after the two sort entries, so it is always the third child.
		MenuItem root = getSimpleMenuItem();
		MenuItem menuItem5 = new MenuItem();
		menuItem5.setNode("筛选");
		// Type 2 entries carry a display class and their own child list.
		menuItem5.setType(2);
		menuItem5.setKey("ProductCategory");
		menuItem5.setDisplayClassName(Exiu2LevelSortView.class);
		menuItem5.setChildList(ProductCategory.getProduct(menuItem5));
		root.getChildList().add(menuItem5);
		return root;
	}
	public static MenuItem getService(){
		MenuItem root = getSimpleMenuItem();
		MenuItem menuItem5 = new MenuItem();
		menuItem5.setNode("筛选");
		menuItem5.setType(2);
		menuItem5.setKey("ProductCategory");
		menuItem5.setDisplayClassName(Exiu2LevelSortView.class);
		menuItem5.setChildList(ProductCategory.getService(menuItem5));;
		root.getChildList().add(menuItem5);
		return root;
	}
	/**
	 * Same shape as getSimpleMenuItem, with "dD_All" first and "date" in place of "rating".
	 */
	public static MenuItem getCarMatchMenuItem(){
		MenuItem root = new MenuItem();
		List<MenuItem> childList = new ArrayList<MenuItem>();
		new MenuItem();
		MenuItem menuItem0 = new MenuItem();
		menuItem0.setNode("综合排序");
		menuItem0.setType(1);
		menuItem0.setKey("dD_All");
		childList.add(menuItem0);
		MenuItem menuItem3 = new MenuItem();
		menuItem3.setNode("按时间");
		menuItem3.setType(1);
		menuItem3.setKey("date");
		childList.add(menuItem3);
		MenuItem menuItem4 = new MenuItem();
		menuItem4.setNode("按距离");
		menuItem4.setType(1);
		menuItem4.setKey("distance");
		childList.add(menuItem4);
		root.setChildList(childList);
		return root;
	}
}
