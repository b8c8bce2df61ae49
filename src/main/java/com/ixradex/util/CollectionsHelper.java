/*
 * Null-tolerant emptiness check: a null collection and an empty one both count as empty.
 */
package com.ixradex.util;

import java.util.Collection;

public class CollectionsHelper {

	public static boolean isEmpty(Collection<?> collection) {
		return collection == null || collection.isEmpty();
	}
}
