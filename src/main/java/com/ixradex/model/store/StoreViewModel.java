/*
 * A store complaint as sent to the server: it has only setters, since Gson serializes the fields
 * directly and their names become the JSON keys, for example storeId and complainantContact.
 */
package com.ixradex.model.store;

import com.ixradex.model.base.PicStorage;

import java.util.List;

public class StoreViewModel {
	private Integer storeId;
	private String complainantContact;
	private Integer complainantUserId;
	private List<PicStorage> evidencePic;

	public void setStoreId(Integer storeId) {
		this.storeId = storeId;
	}

	public void setComplainantContact(String complainantContact) {
		this.complainantContact = complainantContact;
	}

	public void setComplainantUserId(Integer complainantUserId) {
		this.complainantUserId = complainantUserId;
	}

	public void setEvidencePic(List<PicStorage> evidencePic) {
		this.evidencePic = evidencePic;
	}
}
