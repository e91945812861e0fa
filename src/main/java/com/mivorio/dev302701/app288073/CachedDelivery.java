/*
 * Runnable the load worker posts to the loader's Handler to give an already cached bitmap to the
 * request's callback.
 */
package com.mivorio.dev302701.app288073;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

final class CachedDelivery implements Runnable {

	final LoadWorker worker;
	final LoadRequest request;
	
	CachedDelivery(LoadWorker worker, LoadRequest request) {
		this.worker = worker;
		this.request = request;
	}
	
	@Override
	public final void run() {
		// return the callback
		if (request.callback != null) {
			// The bitmap is read again when this runs, so one dropped since the worker's check
			// gives no callback.
			Bitmap bitmap = worker.loader.cache.get(request.url);
			if (bitmap != null) {
				request.callback.onLoaded(new BitmapDrawable(bitmap));
			}
		}
	}
}
