/*
 * Keeps a per-user list of visited store ids, newest first and capped at MAX_COUNT, stored as JSON
 * in SPHelper under one key. Each getInstance call builds a fresh object that reloads the list
 * from storage, and each change writes the whole list back.
 */
package com.ixradex.util;

import android.text.TextUtils;

import com.ixradex.Const;
import com.ixradex.net.netutils.GsonHelper;

import java.util.LinkedList;
import java.util.List;

public class StoreVisitedHistory {

	private final String key = "visitedStoreIds";
	private static final int MAX_COUNT = 50;
	private SPHelper spHelper;
	private LinkedList<Integer> storeIds;

	private StoreVisitedHistory() {
		storeIds = new LinkedList<Integer>();
		spHelper = SPHelper.getInstance(Const.USER.getUserName());
		String string = spHelper.getString(key, null);
		LogUtil.e(this, "-- string = " + string);
		if (!TextUtils.isEmpty(string)) {
			List<Integer> list = (List<Integer>) GsonHelper.fromJson(string);
			if (list != null) {
				storeIds.addAll(list);
				LogUtil.e(this, "-- storeIds = " + storeIds.size());
			}
		}
	}

	public static StoreVisitedHistory getInstance() {
		return new StoreVisitedHistory();
	}

	public void save(Integer storeId) {
		LogUtil.e(this, "-- storeIds = " + storeIds.toString());
		// Removing before addFirst keeps each id once and moves a revisited store to the
		// front; past MAX_COUNT the oldest is dropped.
		if (storeIds.contains(storeId)) {
			// Because storeId is an Integer, this calls remove(Object) and removes by value, not
			// by index.
			storeIds.remove(storeId);
		}
		storeIds.addFirst(storeId);
		if (storeIds.size() > MAX_COUNT) {
			storeIds.removeLast();
		}
		save();
	}

	public List<Integer> get() {
		// Returns the live list, so changes made through it are not stored until a later save or
		// delete writes the list.
		return storeIds;
	}

	public void delete(Integer storeId) {
		if (storeIds.contains(storeId)) {
			storeIds.remove(storeId);
			save();
		}
	}

	public void delete(List<Integer> storeIds) {
		this.storeIds.removeAll(storeIds);
		save();
	}

	private void save() {
		spHelper.putString(key, GsonHelper.toJson(storeIds));
	}

}
