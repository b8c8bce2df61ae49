/*
 * Exercises app helpers through their public calls: the per-user shopping cart, the visited-store
 * history, store defaults by category, number parsing and time formatting. The cart and history
 * tests set Const.USER's name before anything else, because the assertions expect each user to see
 * only their own data. Expected values are worked out from the inputs, so each assertion shows the
 * rule being checked.
 */
package com.ixradex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ixradex.model.acrorder.AcrBuyProductViewModel;
import com.ixradex.model.acrorder.SubmitBuyCartRequest;
import com.ixradex.model.acrstore.AcrStoreBuyCartViewModel;
import com.ixradex.model.enums.EnumStoreCategory;
import com.ixradex.util.NumberHelper;
import com.ixradex.util.ShoppingCartUtil;
import com.ixradex.util.StoreHelper;
import com.ixradex.util.StoreVisitedHistory;
import com.ixradex.util.TimeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {

	/**
	 * Builds one cart store with a product per flag: product ids run 0, 1, … and each flag sets
	 * whether that product is checked.
	 */
	private static AcrStoreBuyCartViewModel store(String name, boolean... checked) {
		AcrStoreBuyCartViewModel store = new AcrStoreBuyCartViewModel();
		store.setName(name);
		List<AcrBuyProductViewModel> products = new ArrayList<AcrBuyProductViewModel>();
		for (int i = 0; i < checked.length; i++) {
			AcrBuyProductViewModel product = new AcrBuyProductViewModel();
			product.setProductId(i);
			product.setCheckPrt(checked[i]);
			products.add(product);
		}
		store.setProducts(products);
		return store;
	}

	@Test
	public void cartIsKeptPerUserAndDropsCheckedProducts() {
		Const.USER.setUserName("u1");
		// The cart is opened with the application context before anything is saved.
		ShoppingCartUtil.getShoppingCart(RuntimeEnvironment.getApplication());
		SubmitBuyCartRequest cart = new SubmitBuyCartRequest();
		cart.setAcrStoreList(Arrays.asList(store("A", true, false), store("B", true)));
		ShoppingCartUtil.saveData(cart);

		// Selecting with null returns every saved store and every product, checked or not, so A
		// still has both products.
		List<AcrStoreBuyCartViewModel> stores = ShoppingCartUtil.getSelectProduct(null).getAcrStoreList();
		assertEquals(2, stores.size());
		assertEquals("B", stores.get(1).getName());
		assertEquals(2, stores.get(0).getProducts().size());

		// Deleting the selection removes the checked products. A keeps only product 1, and B,
		// whose only product was checked, is dropped entirely.
		ShoppingCartUtil.deleteData(ShoppingCartUtil.getSelectProduct(null));
		stores = ShoppingCartUtil.getSelectProduct(null).getAcrStoreList();
		assertEquals(1, stores.size());
		assertEquals("A", stores.get(0).getName());
		assertEquals(1, (int) stores.get(0).getProducts().get(0).getProductId());

		// u2 sees an empty cart, and after switching back, clearData empties u1's cart as well.
		Const.USER.setUserName("u2");
		assertEquals(0, ShoppingCartUtil.getSelectProduct(null).getAcrStoreList().size());
		Const.USER.setUserName("u1");
		ShoppingCartUtil.clearData();
		assertEquals(0, ShoppingCartUtil.getSelectProduct(null).getAcrStoreList().size());
	}

	@Test
	public void visitedStoresAreNewestFirstWithoutRepeats() {
		Const.USER.setUserName("u1");
		StoreVisitedHistory history = StoreVisitedHistory.getInstance();
		history.save(1);
		history.save(2);
		history.save(3);
		// Saving an id that is already there moves it to the front, so 1, 2, 3, 1 gives [1, 3, 2].
		history.save(1);
		history = StoreVisitedHistory.getInstance();
		assertEquals(Arrays.asList(1, 3, 2), history.get());
		history.delete(3);
		// delete accepts a single id or a list of ids.
		history.delete(Arrays.asList(1));
		assertEquals(Arrays.asList(2), StoreVisitedHistory.getInstance().get());

		// Trace: from [2], ids 3 through 51 make 50 entries. Saving 52 makes 51, and the oldest,
		// 2, falls off. Then 10 moves to the front, leaving 3 last, at index 49.
		for (int id = 3; id <= 51; id++) {
			history.save(id);
		}
		history.save(52);
		history.save(10);
		history = StoreVisitedHistory.getInstance();
		assertEquals(50, history.get().size());
		assertEquals(Arrays.asList(10, 52, 51), history.get().subList(0, 3));
		assertEquals(3, (int) history.get().get(49));
	}

	@Test
	public void storePictureAndExpertFollowTheCategory() {
		assertEquals(R.drawable.exiu_tire_shop, (int) StoreHelper.getDefaultResource(EnumStoreCategory.TireShop));
		assertEquals(R.drawable.car_change, (int) StoreHelper.getDefaultResource(EnumStoreCategory.AutoRefit));
		// Empty or unknown categories have no default picture, and a null category has no expert.
		assertNull(StoreHelper.getDefaultResource(""));
		assertNull(StoreHelper.getDefaultResource("Unknown"));
		assertTrue(StoreHelper.hasExpert(EnumStoreCategory.RepairFactory));
		assertFalse(StoreHelper.hasExpert(null));
	}

	@Test
	public void numbersAreParsedOrZero() {
		// Surrounding spaces are ignored, and blank or malformed text gives 0 instead of throwing.
		assertEquals(3.5, NumberHelper.parseDouble(" 3.5 "), 0);
		assertEquals(0, NumberHelper.parseDouble("  "), 0);
		assertEquals(0, NumberHelper.parseDouble("3,5x"), 0);
	}

	@Test
	public void datesAndDurations() throws Exception {
		SimpleDateFormat format = new SimpleDateFormat(TimeUtils.PATTERN);
		// For 15:48 the expected start is 15:50 and the end 16:20, thirty minutes later. The pool
		// form drops the date, and formatDateAddMin returns only the end time.
		assertEquals("2015/06/11 15:50-16:20", TimeUtils.formatDateDrive(format.parse("2015/06/11 15:48")));
		assertEquals("15:50-16:20", TimeUtils.formatDatePoolTime(format.parse("2015/06/11 15:48")));
		assertEquals("2015/06/11 16:20", TimeUtils.formatDateAddMin(format.parse("2015/06/11 15:48")));
		long day = 24 * 60 * 60 * 1000L;
		// The expected results step up to the next half day: 1.2 days gives 1.5 and 1.7 days gives
		// 2.0. An exact two-day span between dates gives 2.0.
		assertEquals(1.5, TimeUtils.formatDuring((long) (1.2 * day)), 0);
		assertEquals(2.0, TimeUtils.formatDuring((long) (1.7 * day)), 0);
		assertEquals(2.0, TimeUtils.formatDuring(new Date(0), new Date(2 * day)), 0);
		// Equal times compare false, and only a later second time gives true.
		assertFalse(TimeUtils.timeComparison("2015/06/11 15:48", "2015/06/11 15:48"));
		assertTrue(TimeUtils.timeComparison("2015/06/11 15:48", "2015/06/11 15:49"));
	}
}
