package com.ixradex.model.acrorder;

public class AcrBuyProductViewModel {
	private Integer productId;
	/** Checked in the cart: about to be bought, so dropped from it. */
	private boolean checkPrt;

	public Integer getProductId() {
		return productId;
	}

	public void setProductId(Integer productId) {
		this.productId = productId;
	}

	public boolean isCheckPrt() {
		return checkPrt;
	}

	public void setCheckPrt(boolean checkPrt) {
		this.checkPrt = checkPrt;
	}
}
