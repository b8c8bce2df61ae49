/*
 * Persists a shopping cart in a per-user preferences file named after the user name plus
 * "shopCar", one JSON store entry per key "1" to "n", with "count" holding n. getShoppingCart must
 * run first, since it sets the static editor that clearing and saving write through, while reading
 * goes through SPHelper on the same file name. deleteData rebuilds the cart without checked
 * products, clears the file and saves the rest.
 */
package com.ixradex.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.app.FragmentActivity;

import com.ixradex.Const;
import com.ixradex.model.acrorder.AcrBuyProductViewModel;
import com.ixradex.model.acrorder.SubmitBuyCartRequest;
import com.ixradex.model.acrstore.AcrStoreBuyCartViewModel;
import com.ixradex.net.netutils.GsonHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取购物车内商品
 */
public class ShoppingCartUtil {
	/**
	 * 提交的购物车信息
	 */
    private static SubmitBuyCartRequest request = new SubmitBuyCartRequest();
	/**
	 * Null until getShoppingCart is called; clearData and both saveData methods dereference it, so
	 * calling them earlier throws a NullPointerException.
	 */
	private static SharedPreferences.Editor editor;
	/**
	 * 存储
	 */
	public static void getShoppingCart(Context context){
		SharedPreferences baseInfo = context.getSharedPreferences(
				Const.USER.getUserName()+"shopCar", Context.MODE_PRIVATE);
		editor = baseInfo.edit();
	}

	/**
	 * 删除全部数据
	 */
	public static void clearData(){
		editor.clear();
		editor.commit();
	}
	public static void saveData(String key, String value,int count){
		editor.putString(key, value);
		// Count is written as the zero-based index plus one, so after the loop in
		// saveData(SubmitBuyCartRequest) it equals the number of stores saved, e.g. three stores
		// give keys "1" to "3" and count 3.
		editor.putInt("count",count+1);
		editor.commit();
	}

	/**
	 * 获取提交的数据
	 */
	public static SubmitBuyCartRequest getSelectProduct(FragmentActivity activity){
		String value = "";
		SPHelper spHelper = SPHelper.getInstance(Const.USER.getUserName()+"shopCar");
		int count=spHelper.getInt("count",0);
		List<AcrStoreBuyCartViewModel> lists=new ArrayList<AcrStoreBuyCartViewModel>();
		// Keys run from 1 up to count inclusive, matching how saveData numbered them; the returned
		// object is the shared static request, whose store list is replaced on each call.
		for(int i=1;i<=count;i++){
			value = spHelper.getString(String.valueOf(i),"");
			AcrStoreBuyCartViewModel model = GsonHelper.fromJson(value, AcrStoreBuyCartViewModel.class);
			lists.add(model);
		}
		request.setAcrStoreList(lists);
		return request;
	}

	/**
	 * 保存需要提交的数据
	 */
	public static void saveData(SubmitBuyCartRequest m_model) {
		if (m_model != null) {
			List<AcrStoreBuyCartViewModel> cartViewModels = m_model
					.getAcrStoreList();
			if (cartViewModels != null && cartViewModels.size() > 0) {
				for (int i = 0; i < cartViewModels.size(); i++) {
					String model = GsonHelper.toJson(cartViewModels.get(i));
					saveData(String.valueOf(i + 1), model,i);
				}
			}
		}
	}

	/**
	 * 删除数据 初始化数据
	 */
	@SuppressWarnings("unused")
	public static void deleteData(SubmitBuyCartRequest m_models) {
		// Clearing first resets count and drops old keys, so entries from a longer earlier cart do
		// not remain after the save below.
		clearData();
		SubmitBuyCartRequest saveBuyCartRequest = new SubmitBuyCartRequest();
		if (m_models != null) {

			int storeNum = m_models.getAcrStoreList().size();
			List<AcrStoreBuyCartViewModel> cartViewModels = new ArrayList<AcrStoreBuyCartViewModel>();
			for (int i = 0; i < storeNum; i++) {
				AcrStoreBuyCartViewModel buyCartViewModel = m_models
						.getAcrStoreList().get(i);
				int goodsNum = buyCartViewModel.getProducts().size();
				List<AcrBuyProductViewModel> productViewModels = new ArrayList<AcrBuyProductViewModel>();
				for (int j = 0; j < goodsNum; j++) {
					AcrBuyProductViewModel acrBuyProductViewModel = buyCartViewModel
							.getProducts().get(j);
					// Products marked checked are dropped; e.g. a store with checked p1 and
					// unchecked p2 keeps only p2, and a store whose products are all checked is
					// left out entirely.
					if  (!acrBuyProductViewModel.isCheckPrt())
					{
						productViewModels.add(acrBuyProductViewModel);
					}
				
				}
				if (productViewModels != null && productViewModels.size() > 0) {
					 // The rebuilt store carries only the kept products and the original store's
					 // name.
					 AcrStoreBuyCartViewModel newAcrStoreBuyCartViewModel=new AcrStoreBuyCartViewModel();
						newAcrStoreBuyCartViewModel.setProducts(productViewModels);
						newAcrStoreBuyCartViewModel.setName(buyCartViewModel.getName());
						cartViewModels.add(newAcrStoreBuyCartViewModel);
				}
				
			}
			saveBuyCartRequest.setAcrStoreList(cartViewModels);
		}
		LogUtil.w("gg", "------------saveBuyCartRequest----------"
				+ saveBuyCartRequest);
		saveData(saveBuyCartRequest);
	}
}
