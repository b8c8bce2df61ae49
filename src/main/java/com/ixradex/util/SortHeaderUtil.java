/*
 * Builds the option lists for sort-header menus as MenuItem trees, mostly from local DBHelper
 * queries, and picks sort-arrow drawables by the running app. Top options are marked node level 1
 * and their sub-options level 2, each sub-option pointing at its level-1 owner. Area and car lists
 * produce their second level on demand through a shared SelectListener. Product,
 * accessory-category and store-filter trees are built eagerly. Results depend on Const.APP and,
 * for the store filter without a city argument, on LBSInfo's current city code.
 */
package com.ixradex.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.ixradex.Const;
import com.ixradex.R;
import com.ixradex.component.ExiuListSortHeader.MenuItem;
import com.ixradex.database.DBHelper;
import com.ixradex.database.table.AcrProductCategory;
import com.ixradex.database.table.Area;
import com.ixradex.database.table.CarCode;
import com.ixradex.database.table.ProductCategory;
import com.ixradex.database.table.StoreCategory;
import com.ixradex.model.enums.EnumDistanceRange;
import com.ixradex.model.enums.TerminalSource;

import java.util.ArrayList;
import java.util.List;

public class SortHeaderUtil {
	/**
	 * Returns a two-element array with the ..._u_ drawable at index 0 and the ..._d_ one at index
	 * 1 in the app's colour; for a terminal source not listed, both entries stay null. Under
	 * AccessoryApplication, which sets Android_AcrStore, this yields the red pair.
	 */
	public static Drawable[] getIndicator(Context context){
		Drawable[] r = new Drawable[2];
		int sortedTextColor = R.color._242121;
		if (Const.APP == TerminalSource.Android_Store) {
			r[0] = context.getResources().getDrawable(R.drawable.ic_sort_u_green);
			r[1] = context.getResources().getDrawable(R.drawable.ic_sort_d_green);
		} else if (Const.APP == TerminalSource.Android_DataCollect) {
			r[0] = context.getResources().getDrawable(R.drawable.ic_sort_u_blue);
			r[1] = context.getResources().getDrawable(R.drawable.ic_sort_d_blue);
		} else if (Const.APP == TerminalSource.Android_Expert) {
			r[0] = context.getResources().getDrawable(R.drawable.ic_sort_u_blu);
			r[1] = context.getResources().getDrawable(R.drawable.ic_sort_d_blu);
		} else if (Const.APP == TerminalSource.Android_AcrStore) {
			r[0] = context.getResources().getDrawable(R.drawable.ic_sort_u_red);
			r[1] = context.getResources().getDrawable(R.drawable.ic_sort_d_red);
		} else if (Const.APP == TerminalSource.Android_CarOwner) {
			r[0] = context.getResources().getDrawable(R.drawable.ic_sort_u_yellow);
			r[1] = context.getResources().getDrawable(R.drawable.ic_sort_d_yellow);
		}
		return r;
	}
	public static List<MenuItem> getAreas(MenuItem parentItem) {
		// Top level comes from queryAreas; each item keeps the Area as node and its name as value.
		List<Area> areas = DBHelper.queryAreas();
		List<MenuItem> list = new ArrayList<MenuItem>();

		// One listener serves every top-level area and must receive an Area as obj, since it is
		// cast without a check. When the area has no sub-areas, the area itself is returned as the
		// only child, so a leaf still offers one level-2 entry to select.
		MenuItem.SelectListener listener = new MenuItem.SelectListener() {

			@Override
			public List<MenuItem> getChildList(int level, Object obj, MenuItem parentItem) {
				Area temp = (Area)obj;
				List<Area> areas = DBHelper.queryAreas2(temp.getCode());
				if(CollectionsHelper.isEmpty(areas)){
					areas = new ArrayList<Area>();
					areas.add(temp);
				}
				List<MenuItem> list = new ArrayList<MenuItem>();
				for(Area temp2 : areas){
					MenuItem item = new MenuItem();
					item.setNode(temp2);
					item.setValue(temp2.getName());
					// Children hang under the parentItem handed to the listener, not the list's
					// parentItem.
					item.setParentItem(parentItem);
					item.setNodeLevel(2);
					list.add(item);
				}
				return list;
			}
		};
		for(Area temp: areas){
			MenuItem item = new MenuItem();
			item.setNode(temp);
			item.setValue(temp.getName());
			item.setParentItem(parentItem);
			item.setNodeLevel(1);
			item.setListener(listener);
			list.add(item);
		}
		return list;
	}
	
	public static List<MenuItem> getStoreCategories(MenuItem parentItem){
		List<StoreCategory> list = DBHelper.queryStoreCategories();
		List<MenuItem> items = new ArrayList<MenuItem>();
		for(StoreCategory temp: list){
			MenuItem item = new MenuItem();
			// Store categories form a flat list: node and value are both the name and no node
			// level is set.
			item.setNode(temp.getName());
			item.setValue(temp.getName());
			item.setParentItem(parentItem);
			items.add(item);
		}
		return items;
	}
	public static List<MenuItem> getCars(MenuItem parentItem){
		List<CarCode> cars = DBHelper.queryCarCodes();
		List<MenuItem> list = new ArrayList<MenuItem>();

		MenuItem.SelectListener listener = new MenuItem.SelectListener() {
			
			@Override
			public List<MenuItem> getChildList(int level, Object obj, MenuItem parentItem) {
				CarCode temp = (CarCode)obj;
				// Queries one level deeper than the one passed in, e.g. level 1 fetches level-2
				// codes under temp's code; with no matches the list is empty, unlike getAreas, yet
				// children are always marked level 2.
				List<CarCode> cars = DBHelper.queryCarCodes(level + 1, temp.getCode());
				
				List<MenuItem> list = new ArrayList<MenuItem>();
				for(CarCode temp2 : cars){
					MenuItem item = new MenuItem();
					item.setNode(temp2);
					item.setValue(temp2.getName());
					item.setParentItem(parentItem);
					item.setNodeLevel(2);
					list.add(item);
				}
				return list;
			}
		};
		// Level-1 cars share the listener above, which drills one level down from the level it is
		// given.
		for(CarCode temp: cars){
			MenuItem item = new MenuItem();
			item.setNode(temp);
			item.setValue(temp.getName());
			item.setParentItem(parentItem);
			item.setNodeLevel(1);
			item.setListener(listener);
			list.add(item);
		}
		return list;
	}

	/**
	 * Two roots: a nearby option holding the distance ranges and a district option holding the
	 * areas of LBSInfo's current city.
	 */
	public static List<MenuItem> getStoreFilter(MenuItem parentItem){
		List<MenuItem> roots = new ArrayList<MenuItem>();
		//附近
		{
			MenuItem menuItem2 = new MenuItem();
			menuItem2.setNode("附近");
			menuItem2.setValue("附近");
			menuItem2.setParentItem(parentItem);
			menuItem2.setNodeLevel(1);
			List<MenuItem> childList = new ArrayList<MenuItem>();
			putAllDistanceRange(childList,menuItem2);		
			menuItem2.setChildList(childList);
			roots.add(menuItem2);
		}
		//行政区
		{
			MenuItem menuItem2 = new MenuItem();
			menuItem2.setNode("行政区");
			menuItem2.setValue("行政区");
			menuItem2.setParentItem(parentItem);
			menuItem2.setNodeLevel(1);
			List<MenuItem> childList = new ArrayList<MenuItem>();
			List<Area> areas = DBHelper.queryAreas3(LBSInfo.getInstance().getExiuCityCode());
			// An unlimited entry comes first and its value is that label, while area entries carry
			// the area code as value and the Area as node, so a selection handler must compare
			// against the label before treating the value as a code.
			MenuItem menuItem = new MenuItem();
			menuItem.setNode("不限");
			menuItem.setValue("不限");
			menuItem.setParentItem(menuItem2);
			menuItem.setNodeLevel(2);
			childList.add(menuItem);
			for(Area area : areas){
				MenuItem menuItem3 = new MenuItem();
				menuItem3.setNode(area);
				menuItem3.setValue(area.getCode());
				menuItem3.setParentItem(menuItem2);
				menuItem3.setNodeLevel(2);
				childList.add(menuItem3);
			}
			menuItem2.setChildList(childList);
			roots.add(menuItem2);
		}
		return roots;
	}
	public static List<MenuItem> getProduct(MenuItem parentItem){
		// Uses the car product categories as the top level.
		return getProduct(parentItem, DBHelper.queryCarProductCategories());
	}

	/**
	 * The same tree over the given top categories.
	 */
	public static List<MenuItem> getProduct(MenuItem parentItem, List<ProductCategory> categories){
		List<MenuItem> lv1List = new ArrayList<MenuItem>();
		MenuItem itemModel = null ; 
		// itemModel is reassigned on each pass, so each level-2 item points at its own top
		// category.
		for(ProductCategory productCategory :categories){//总分类
			itemModel =new MenuItem();
			itemModel.setNode(productCategory.getName());
			itemModel.setParentItem(parentItem);
			itemModel.setNodeLevel(1);
			itemModel.setValue(productCategory.getName());
			List<MenuItem> lv2List = new ArrayList<MenuItem>();
			// This is one database query per top category.
			List<ProductCategory>  sonProductCategories = DBHelper.querySonProductCategories(productCategory.getProductCategoryID());
			for(ProductCategory productCategory2 : sonProductCategories){
				MenuItem itemModel2 = new MenuItem();
				itemModel2.setNode(productCategory2.getName());
				itemModel2.setValue(productCategory2.getName());
				itemModel2.setParentItem(itemModel);
				itemModel2.setNodeLevel(2);
				lv2List.add(itemModel2);
			}
			itemModel.setChildList(lv2List);
			lv1List.add(itemModel);
		}
		return lv1List;
	}

	
	public static List<MenuItem> getAcrProduct(MenuItem parentItem){
		List<AcrProductCategory> categories = DBHelper.queryAcrProductCategories();
		List<MenuItem> lv1List = new ArrayList<MenuItem>();
		MenuItem itemModel = null ; 
		for(AcrProductCategory acrProductCategory :categories){//总分类
			itemModel =new MenuItem();
			itemModel.setNode(acrProductCategory.getName());
			itemModel.setParentItem(parentItem);
			itemModel.setNodeLevel(1);
			itemModel.setValue(acrProductCategory.getName());
			List<MenuItem> lv2List = new ArrayList<MenuItem>();
			
			// Children are fetched by passing 2 together with the top category's code, rather than
			// by ID as in getProduct.
			List<AcrProductCategory>  sonProductCategories = DBHelper.queryAcrProductCategories(2,acrProductCategory.getCode());
			
			for(AcrProductCategory acrProductCategory2 : sonProductCategories){
				MenuItem itemModel2 = new MenuItem();
				itemModel2.setNode(acrProductCategory2.getName());
				itemModel2.setValue(acrProductCategory2.getName());
				itemModel2.setParentItem(itemModel);
				itemModel2.setNodeLevel(2);
				lv2List.add(itemModel2);
			}
			itemModel.setChildList(lv2List);
			lv1List.add(itemModel);
		}
		return lv1List;
	}
	/**
	 * Same tree as the other getStoreFilter, but the district list comes from the given city code
	 * instead of LBSInfo.
	 */
	public static List<MenuItem> getStoreFilter(MenuItem parentItem,String cityCode){
		List<MenuItem> roots = new ArrayList<MenuItem>();
		//附近
		{
			MenuItem menuItem2 = new MenuItem();
			menuItem2.setNode("附近");
			menuItem2.setValue("附近");
			menuItem2.setParentItem(parentItem);
			menuItem2.setNodeLevel(1);
			List<MenuItem> childList = new ArrayList<MenuItem>();
			putAllDistanceRange(childList,menuItem2);		
			menuItem2.setChildList(childList);
			roots.add(menuItem2);
		}
		//行政区
		{
			MenuItem menuItem2 = new MenuItem();
			menuItem2.setNode("行政区");
			menuItem2.setValue("行政区");
			menuItem2.setParentItem(parentItem);
			menuItem2.setNodeLevel(1);
			List<MenuItem> childList = new ArrayList<MenuItem>();
			List<Area> areas = DBHelper.queryAreas3(cityCode);
			MenuItem menuItem = new MenuItem();
			menuItem.setNode("不限");
			menuItem.setValue("不限");
			menuItem.setParentItem(menuItem2);
			menuItem.setNodeLevel(2);
			childList.add(menuItem);
			for(Area area : areas){
				MenuItem menuItem3 = new MenuItem();
				menuItem3.setNode(area);
				menuItem3.setValue(area.getCode());
				menuItem3.setParentItem(menuItem2);
				menuItem3.setNodeLevel(2);
				childList.add(menuItem3);
			}
			menuItem2.setChildList(childList);
			roots.add(menuItem2);
		}
		return roots;
	}
	/**
	 * Appends five level-2 options under parentItem: the unlimited label first, then four
	 * EnumDistanceRange constants in the written order. For the constants, node and value are both
	 * the enum, whereas the first option's value is a String, so consumers see two value types.
	 */
	private static void putAllDistanceRange(List<MenuItem> childList, MenuItem parentItem) {
		MenuItem menuItem3 = new MenuItem();
		menuItem3.setNode("不限");
		menuItem3.setValue("不限");
		menuItem3.setParentItem(parentItem);
		menuItem3.setNodeLevel(2);
		childList.add(menuItem3);
		MenuItem menuItem4 = new MenuItem();
		menuItem4.setNode(EnumDistanceRange.FiveHundredMeters);
		menuItem4.setValue(EnumDistanceRange.FiveHundredMeters);
		menuItem4.setParentItem(parentItem);
		menuItem4.setNodeLevel(2);
		childList.add(menuItem4);
		MenuItem menuItem5 = new MenuItem();
		menuItem5.setNode(EnumDistanceRange.OneThousandMeters);
		menuItem5.setValue(EnumDistanceRange.OneThousandMeters);
		menuItem5.setParentItem(parentItem);
		menuItem5.setNodeLevel(2);
		childList.add(menuItem5);
		MenuItem menuItem6 = new MenuItem();
		menuItem6.setNode(EnumDistanceRange.TwoThousandMeters);
		menuItem6.setValue(EnumDistanceRange.TwoThousandMeters);
		menuItem6.setParentItem(parentItem);
		menuItem6.setNodeLevel(2);
		childList.add(menuItem6);
		MenuItem menuItem7 = new MenuItem();
		menuItem7.setNode(EnumDistanceRange.FiveThousandMeters);
		menuItem7.setValue(EnumDistanceRange.FiveThousandMeters);
		menuItem7.setParentItem(parentItem);
		menuItem7.setNodeLevel(2);
		childList.add(menuItem7);
	}
}
