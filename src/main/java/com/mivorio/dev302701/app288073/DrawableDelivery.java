/*
 * Runnable the load worker posts to the loader's Handler so a freshly decoded drawable reaches the
 * request's callback on the Handler's thread; a request with no callback gets nothing.
 */
package com.mivorio.dev302701.app288073;

import android.graphics.drawable.BitmapDrawable;

final class DrawableDelivery implements Runnable {

	final LoadWorker worker;
	final LoadRequest request;
	final BitmapDrawable drawable;
	
	DrawableDelivery(LoadWorker worker, LoadRequest request, BitmapDrawable drawable) {
		this.worker = worker;
		this.request = request;
		this.drawable = drawable;
	}
	
	@Override
	public final void run() {
		// return the callback
		if (request.callback != null) {
			request.callback.onLoaded(drawable);
		}
	}
}
