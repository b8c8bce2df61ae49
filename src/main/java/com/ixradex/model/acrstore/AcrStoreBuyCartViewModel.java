/*
 * One store's part of the cart: its name and the products in it, whose check flag marks those
 * being bought.
 */
package com.ixradex.model.acrstore;

import com.ixradex.model.acrorder.AcrBuyProductViewModel;

import java.util.List;

public class AcrStoreBuyCartViewModel {
	private String name;
	private List<AcrBuyProductViewModel> products;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<AcrBuyProductViewModel> getProducts() {
		return products;
	}

	public void setProducts(List<AcrBuyProductViewModel> products) {
		this.products = products;
	}
}
