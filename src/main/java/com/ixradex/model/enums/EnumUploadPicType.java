/*
 * Picture uses; ImageViewHelper sends the constant's name as the upload type.
 */
package com.ixradex.model.enums;

public enum EnumUploadPicType {
	Store
}
