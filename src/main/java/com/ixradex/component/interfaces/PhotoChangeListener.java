/*
 * Receives each newly chosen picture as an ExiuBitmap.
 */
package com.ixradex.component.interfaces;

import com.ixradex.component.ExiuBitmap;

public interface PhotoChangeListener {
	void onPhotoChange(ExiuBitmap exiuBitmap);
}
