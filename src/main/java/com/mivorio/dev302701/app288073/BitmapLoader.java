package com.mivorio.dev302701.app288073;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;

import java.util.ArrayList;

/**
 * Loads the dashboard's row pictures (activity_icons) on a background thread, keeps them in the
 * file cache and posts each to its callback on the thread that built the loader.
 */
final class BitmapLoader {

	final Handler handler = new Handler();
	final FileBitmapCache cache;
	final ArrayList pending = new ArrayList();
	private Resources resources;

	final Runnable worker = new Runnable() {
		@Override
		public void run() {
			synchronized (this) {
				while (pending.size() > 0) {
					final ThumbnailRequest req = (ThumbnailRequest) pending.remove(0);
					if (!cache.contains(req.position)) {
						TypedArray icons = resources.obtainTypedArray(R.array.activity_icons);
						int id = icons.getResourceId(req.position, 0);
						icons.recycle();
						Bitmap bmp = id != 0 ? BitmapFactory.decodeResource(resources, id) : null;
						if (bmp == null) {
							continue;
						}
						cache.put(req.position, bmp);
					}
					final BitmapDrawable img = (BitmapDrawable) cache.get(req.position);
					if (img != null && req.callback != null) {
						handler.post(new Runnable() {
							@Override
							public void run() {
								req.callback.onLoaded(img);
							}
						});
					}
				}
			}
		}
	};

	Thread thread = new Thread(worker);

	BitmapLoader(FileBitmapCache cache, Context context) {
		this.cache = cache;
		this.resources = context.getResources();
	}

	final void setResources(Resources resources) {
		this.resources = resources;
	}

	/**
	 * Drops the requests not yet loaded.
	 */
	final void clear() {
		pending.clear();
	}
}
