/*
 * Search radius choices: 500, 1000, 2000 and 5000 meters.
 */
package com.ixradex.model.enums;

public enum EnumDistanceRange {
	FiveHundredMeters, OneThousandMeters, TwoThousandMeters, FiveThousandMeters
}
