package com.mivorio.dev302701.app288073;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

/**
 * Sets the drawable only while the view's tag is still the row position it was loaded for, so a
 * reused row keeps its newer image. The tag is cleared afterwards.
 */
final class ThumbnailCallback implements LoadCallback {
	private final SoftReference viewRef;
	private final int position;

	ThumbnailCallback(ImageView view, int position) {
		this.viewRef = new SoftReference(view);
		this.position = position;
	}

	@Override
	public final void onLoaded(BitmapDrawable drawable) {
		ImageView view = (ImageView) viewRef.get();
		if (view != null && Integer.valueOf(position).equals(view.getTag())) {
			view.setImageDrawable(drawable);
			view.setTag(null);
		}
	}
}
