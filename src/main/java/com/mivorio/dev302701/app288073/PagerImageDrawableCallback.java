/*
 * Delivers a loaded bitmap to a PhotoPagerImageView only while the view survives its SoftReference
 * and its String tag equals the expected tag, ignoring case.
 */
package com.mivorio.dev302701.app288073;

import android.graphics.drawable.BitmapDrawable;

import java.lang.ref.SoftReference;

public final class PagerImageDrawableCallback implements LoadCallback
{
	private final SoftReference viewRef;
	private final String expectedTag;
	
	public PagerImageDrawableCallback(PhotoPagerImageView view, String tag)
	{
		viewRef = new SoftReference(view);
		expectedTag = tag;
	}
	
	@Override
	public final void onLoaded(BitmapDrawable drawable)
	{
		PhotoPagerImageView view = (PhotoPagerImageView)viewRef.get();
		if (view != null)
		{
			Object obj = view.getTag();
			// A missing or non-String tag means the view now expects something else, so the result
			// is dropped.
			if (obj != null && obj instanceof String)
			{
				String tag = (String)obj;
				
				boolean matches = 
						tag == null ? 
								true : 
								tag.equalsIgnoreCase(expectedTag);
				
				if (matches)
				{
					view.setImageBitmapReset(drawable.getBitmap());
					// Clearing the tag makes any later callback for this view find no String tag
					// and do nothing.
					view.setTag(null);
				}
			}
		}
	}
}
