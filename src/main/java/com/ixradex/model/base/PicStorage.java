package com.ixradex.model.base;

import com.ixradex.component.ExiuBitmap;
import com.ixradex.model.enums.EnumUploadPicType;

/**
 * A picture for the server: its use, and the address the server stored it under.
 */
public class PicStorage extends ExiuBitmap {

	private EnumUploadPicType type;
	private String path;

	public EnumUploadPicType getType() {
		return type;
	}

	public void setType(EnumUploadPicType type) {
		this.type = type;
	}

	public String getPath() {
		return path;
	}
}
