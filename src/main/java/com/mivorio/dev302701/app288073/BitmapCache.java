/*
 * Contract for a bitmap cache keyed by an image path string.
 */
package com.mivorio.dev302701.app288073;

import android.graphics.Bitmap;

public interface BitmapCache {
	public abstract Bitmap get(String url);
	public abstract void put(String url, Bitmap value);
	public abstract boolean contains (String url);
}
