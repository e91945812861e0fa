/*
 * Loads asset bitmaps on a background thread into a SoftBitmapCache. load returns a cached
 * drawable at once, or appends a request to the pending list that the LoadWorker drains, and the
 * worker posts its results through this loader's Handler.
 */
package com.mivorio.dev302701.app288073;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class ImageLoader {

	/**
	 * Bound to the creating thread's Looper, so the loader must be created on a Looper thread, and
	 * every callback runs on that thread.
	 */
	final Handler handler = new Handler();
	private final LoadWorker worker = new LoadWorker(this);
	/**
	 * Held weakly so the context is not kept alive; the worker skips requests once the context is
	 * gone.
	 */
	WeakReference contextRef = null;
	final ArrayList pending;
	private Thread thread = new Thread(worker);
	
	final BitmapCache cache;
	
	static final String TAG = ImageLoader.class.getName();
	
	
	private ImageLoader(BitmapCache cache, Context context) {
		this.cache = cache;
		this.pending = new ArrayList();
		contextRef = new WeakReference(context);
	}
	
	public static ImageLoader create(Context context) {
		return new ImageLoader(new SoftBitmapCache(), context);
	}
	
	public final BitmapDrawable load(String fileName, LoadCallback callback) {
		BitmapDrawable result = null;

		if (cache.contains(fileName)) {
			Bitmap bmp = cache.get(fileName);
			if (bmp != null) {
				result = new BitmapDrawable(bmp);
			}
		}
		if (result == null) {
			LoadRequest req = new LoadRequest(this);
			req.url = fileName;
			req.callback = callback;
			pending.add(req);

			// start the thread now
			if (thread.getState() == Thread.State.NEW) {
				thread.start();
			} else if (thread.getState() == Thread.State.TERMINATED) {
				thread = new Thread(worker);
				thread.start();
			}			
		}
		return result;
	}
}
