/*
 * Cache holding each bitmap through a soft reference, so memory pressure may drop a bitmap while
 * its key stays; contains only says a key was stored, and get may still return null.
 */
package com.mivorio.dev302701.app288073;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.HashMap;

public final class SoftBitmapCache implements BitmapCache {

	private final HashMap map;
	
	public SoftBitmapCache() {
		this.map = new HashMap();
	}
	
	@Override
	public final Bitmap get(String url) {
		SoftReference ref = (SoftReference) map.get(url);
		return (Bitmap) ref.get();
	}

	@Override
	public final void put(String url, Bitmap value) {
		map.put(url, new SoftReference(value));
	}
	
	@Override
	public final boolean contains (String url) {
		return map.containsKey(url);
	}
}
