/*
 * Body of a cart submission: the cart grouped per store, each group holding its products.
 */
package com.ixradex.model.acrorder;

import com.ixradex.model.acrstore.AcrStoreBuyCartViewModel;

import java.util.List;

public class SubmitBuyCartRequest {
	private List<AcrStoreBuyCartViewModel> acrStoreList;

	public List<AcrStoreBuyCartViewModel> getAcrStoreList() {
		return acrStoreList;
	}

	public void setAcrStoreList(List<AcrStoreBuyCartViewModel> acrStoreList) {
		this.acrStoreList = acrStoreList;
	}
}
