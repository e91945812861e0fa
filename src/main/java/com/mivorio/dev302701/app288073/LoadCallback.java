/*
 * Receives a loaded image, called on the loader's Handler thread.
 */
package com.mivorio.dev302701.app288073;

import android.graphics.drawable.BitmapDrawable;

public interface LoadCallback {

	public void onLoaded(BitmapDrawable image);
}
