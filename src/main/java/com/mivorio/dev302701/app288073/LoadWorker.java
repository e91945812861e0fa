/*
 * Background loop that drains the loader's pending list until it is empty, then lets the thread
 * end. Each request is answered from the cache when present. Otherwise its asset is opened through
 * the context, decoded by ImageSampler, cached and posted as a drawable to the loader's Handler.
 */
package com.mivorio.dev302701.app288073;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;
import java.io.InputStream;

final class LoadWorker implements Runnable {
	
	final ImageLoader loader;
	
	LoadWorker(ImageLoader loader) {
		this.loader = loader;
	}
	
	@Override
	public final void run() {
		synchronized(this) {
			while (loader.pending.size() > 0) {
				// remove one from the pending list
				LoadRequest req = (LoadRequest) loader.pending.remove(0);
				// A key can be present while its bitmap has been dropped, so only a non-null entry
				// skips decoding.
				if (loader.cache.contains(req.url)) {
					// already cached: deliver it from the cache
					if (loader.cache.get(req.url) != null) {
						// send the callback
						CachedDelivery result = new CachedDelivery(this, req);
						loader.handler.post(result);
						continue;
					}
				}
				Context ctx = null;
				if (loader.contextRef != null) {
					ctx = (Context) loader.contextRef.get();
				}
				// If the context has been collected, the request is dropped without a callback.
				if (ctx != null) {
					try {
						InputStream inputStream = ctx.getResources().getAssets().open(req.url);
						try {
							Bitmap bmp = ImageSampler.decodeSampled(inputStream);
							if (bmp != null) {
								loader.cache.put(req.url, bmp);
								BitmapDrawable draw = new BitmapDrawable(ctx.getResources(), bmp);
								// send the callback
								DrawableDelivery result = new DrawableDelivery(this, req, draw);
								loader.handler.post(result);									
							}
						} finally {
							inputStream.close();
						}
					}catch (IOException e) {
						
					}
				}
			}
		}
	}
}
