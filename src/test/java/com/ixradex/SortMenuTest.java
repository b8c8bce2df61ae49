/*
 * Checks the sort-header menus that MenuItemHelper and SortHeaderUtil build, mostly from reference
 * rows written into the app database before each test. The inserted rows form small parent and
 * child chains, and each test reads one of them back as a MenuItem tree, comparing item values,
 * keys and parent links. One test instead reads the arrow drawables, which depend on Const.APP
 * rather than the database.
 */
package com.ixradex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.drawable.Drawable;

import com.ixradex.component.ExiuListSortHeader.MenuItem;
import com.ixradex.component.sortheader.Exiu2LevelSortView;
import com.ixradex.database.DBHelper;
import com.ixradex.model.enums.EnumDistanceRange;
import com.ixradex.util.LBSInfo;
import com.ixradex.util.MenuItemHelper;
import com.ixradex.util.SortHeaderUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SortMenuTest {

	@Before
	public void insertReferenceData() {
		// Areas link by the third column: provinces have a null parent, cities 4401 and 4403 point
		// to 44, and districts 440103 and 440304 point to their cities.
		sql("INSERT INTO Area VALUES (?, ?, ?)", "11", "北京", null);
		sql("INSERT INTO Area VALUES (?, ?, ?)", "44", "广东", null);
		sql("INSERT INTO Area VALUES (?, ?, ?)", "4401", "广州", "44");
		sql("INSERT INTO Area VALUES (?, ?, ?)", "4403", "深圳", "44");
		sql("INSERT INTO Area VALUES (?, ?, ?)", "440103", "荔湾", "4401");
		sql("INSERT INTO Area VALUES (?, ?, ?)", "440304", "福田", "4403");
		// Brands have a null parent, and model M1 points to brand B1.
		sql("INSERT INTO CarCode VALUES (?, ?, ?, ?)", "B1", "大众", 1, null);
		sql("INSERT INTO CarCode VALUES (?, ?, ?, ?)", "B2", "丰田", 1, null);
		sql("INSERT INTO CarCode VALUES (?, ?, ?, ?)", "M1", "朗逸", 2, "B1");
		// The last column splits the categories: the product filter test expects the 0 rows (机油
		// over 全合成), and the service filter test expects the 1 rows (保养 over 洗车).
		sql("INSERT INTO ProductCategory VALUES (?, ?, ?, ?)", 1, "机油", null, 0);
		sql("INSERT INTO ProductCategory VALUES (?, ?, ?, ?)", 2, "全合成", 1, 0);
		sql("INSERT INTO ProductCategory VALUES (?, ?, ?, ?)", 3, "保养", null, 1);
		sql("INSERT INTO ProductCategory VALUES (?, ?, ?, ?)", 4, "洗车", 3, 1);
		sql("INSERT INTO AcrProductCategory VALUES (?, ?, ?, ?)", "A", "轮胎", 1, null);
		sql("INSERT INTO AcrProductCategory VALUES (?, ?, ?, ?)", "A1", "雪地胎", 2, "A");
		sql("INSERT INTO StoreCategory VALUES (?)", "汽车美容");
		sql("INSERT INTO StoreCategory VALUES (?)", "轮胎店");
	}

	/**
	 * Runs one statement with bound arguments on the database DBHelper hands out, and discards any
	 * result.
	 */
	private static void sql(String sql, Object... args) {
		DBHelper.getDatabase().execSQL(sql, args);
	}

	/**
	 * Turns items into their values, keeping order, so whole lists can be compared with one
	 * assertEquals.
	 */
	private static List<Object> values(List<MenuItem> items) {
		List<Object> values = new ArrayList<Object>();
		for (MenuItem item : items) {
			values.add(item.getValue());
		}
		return values;
	}

	/**
	 * Expects exactly one top item with exactly one child. assertSame checks that the parent links
	 * point to the very same objects, so an equal copy would fail.
	 */
	private static void assertTree(List<MenuItem> tree, MenuItem parent, String top, String child) {
		assertEquals(Arrays.asList(top), values(tree));
		assertSame(parent, tree.get(0).getParentItem());
		assertEquals(Arrays.asList(child), values(tree.get(0).getChildList()));
		assertSame(tree.get(0), tree.get(0).getChildList().get(0).getParentItem());
	}

	@Test
	public void sortMenusHaveTheirKeysAndCategoryFilters() {
		List<String> keys = new ArrayList<String>();
		// The car-match menu's children must carry these three keys in this order.
		for (MenuItem item : MenuItemHelper.getCarMatchMenuItem().getChildList()) {
			keys.add(item.getKey());
		}
		assertEquals(Arrays.asList("dD_All", "date", "distance"), keys);
		MenuItem product = MenuItemHelper.getProduct();
		assertEquals("rating", product.getChildList().get(0).getKey());
		// The third child of the product menu is the category filter, shown with the two-level
		// sort view.
		MenuItem filter = product.getChildList().get(2);
		assertEquals("筛选", filter.getNode());
		assertEquals(2, filter.getType());
		assertSame(Exiu2LevelSortView.class, filter.getDisplayClassName());
		assertTree(filter.getChildList(), filter, "机油", "全合成");
		filter = MenuItemHelper.getService().getChildList().get(2);
		assertTree(filter.getChildList(), filter, "保养", "洗车");
	}

	@Test
	public void sortArrowsFollowTheAppVariant() {
		Application app = RuntimeEnvironment.getApplication();
		Drawable[] arrows = SortHeaderUtil.getIndicator(app);
		// The Robolectric shadow reports which resource each drawable was created from, so index 0
		// is the up arrow and index 1 the down arrow.
		assertEquals(R.drawable.ic_sort_u_red, shadowOf(arrows[0]).getCreatedFromResId());
		assertEquals(R.drawable.ic_sort_d_red, shadowOf(arrows[1]).getCreatedFromResId());
		// With no app variant set, getIndicator still returns two slots, but both are null.
		Const.APP = null;
		arrows = SortHeaderUtil.getIndicator(app);
		assertNull(arrows[0]);
		assertNull(arrows[1]);
	}

	@Test
	public void areaCitiesAreLoadedWhenAProvinceIsOpened() {
		MenuItem root = new MenuItem();
		List<MenuItem> provinces = SortHeaderUtil.getAreas(root);
		assertEquals(Arrays.asList("北京", "广东"), values(provinces));
		List<MenuItem> cities = provinces.get(1).getChildList();
		assertEquals(Arrays.asList("广州", "深圳"), values(cities));
		assertSame(provinces.get(1), cities.get(0).getParentItem());
		// 北京 has no city rows, yet its child list holds one item with its own value.
		assertEquals(Arrays.asList("北京"), values(provinces.get(0).getChildList()));
	}

	@Test
	public void storeCategoriesAreListed() {
		assertEquals(Arrays.asList("汽车美容", "轮胎店"), values(SortHeaderUtil.getStoreCategories(null)));
	}

	@Test
	public void carModelsAreLoadedWhenABrandIsOpened() {
		List<MenuItem> brands = SortHeaderUtil.getCars(null);
		assertEquals(Arrays.asList("大众", "丰田"), values(brands));
		assertEquals(Arrays.asList("朗逸"), values(brands.get(0).getChildList()));
		// Unlike areas, a brand with no model rows gets an empty child list.
		assertEquals(0, brands.get(1).getChildList().size());
	}

	@Test
	public void storeFilterOffersDistancesAndDistricts() {
		// With the stored city 广州 (4401), the one-argument filter lists only 广州's district,
		// 440103.
		LBSInfo.getInstance().setExiuCityCode("4401");
		List<MenuItem> filter = SortHeaderUtil.getStoreFilter(null);
		assertEquals(Arrays.asList("附近", "行政区"), values(filter));
		// Both groups start with 不限. Distance choices are EnumDistanceRange constants, while
		// district choices are area codes, not names.
		assertEquals(Arrays.asList("不限", EnumDistanceRange.FiveHundredMeters, EnumDistanceRange.OneThousandMeters,
				EnumDistanceRange.TwoThousandMeters, EnumDistanceRange.FiveThousandMeters),
				values(filter.get(0).getChildList()));
		assertEquals(Arrays.asList("不限", "440103"), values(filter.get(1).getChildList()));
		// Passing a city code overrides the stored one, so 深圳's district 440304 is listed instead.
		filter = SortHeaderUtil.getStoreFilter(null, "4403");
		assertEquals(Arrays.asList("不限", "440304"), values(filter.get(1).getChildList()));
	}

	@Test
	public void categoryTreesHaveTwoLevels() {
		// The root passed in becomes the parent of each top-level item.
		MenuItem root = new MenuItem();
		assertTree(SortHeaderUtil.getProduct(root), root, "机油", "全合成");
		assertTree(SortHeaderUtil.getAcrProduct(root), root, "轮胎", "雪地胎");
	}
}
