/*
 * Sets a loaded drawable on an ImageView only while the view survives its SoftReference and its
 * String tag equals the expected tag, ignoring case.
 */
package com.mivorio.dev302701.app288073;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

public final class ViewTagDrawableCallback implements LoadCallback
{
	private final SoftReference viewRef;
	private final String expectedTag;
	
	public ViewTagDrawableCallback(ImageView view, String tag)
	{
		viewRef = new SoftReference(view);
		expectedTag = tag;
	}
	
	@Override
	public final void onLoaded(BitmapDrawable drawable)
	{
		ImageView view = (ImageView)viewRef.get();
		if (view != null)
		{
			Object obj = view.getTag();
			if (obj != null && obj instanceof String)
			{
				String tag = (String)obj;
				
				boolean matches = 
						tag == null ? 
								true : 
								tag.equalsIgnoreCase(expectedTag);
				
				if (matches)
				{
					view.setImageDrawable(drawable);
					// Clearing the tag makes any later callback for this view find no String tag
					// and do nothing.
					view.setTag(null);
				}
			}
		}
	}
}
