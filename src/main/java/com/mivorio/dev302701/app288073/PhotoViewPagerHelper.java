/*
 * Holds one ImageView weakly and tells the pager to mark it active on pageIn and inactive on
 * pageOut; both do nothing when the view is unset or collected or the pager is null.
 */
package com.mivorio.dev302701.app288073;

import android.widget.ImageView;

import java.lang.ref.WeakReference;

public final class PhotoViewPagerHelper
{
	PhotoViewPager pager = null;
	private WeakReference imageRef = null;
	
	private ImageView getImageView()
	{
		return imageRef != null ? (ImageView)imageRef.get() : null;
	}
	
	public PhotoViewPagerHelper(PhotoViewPager pager)
	{
		this.pager = pager;
		// The reference starts out wrapping null, so pageIn and pageOut do nothing until
		// setImageView is called.
		setImageView(null);
	}

	public final void pageIn()
	{
		ImageView imageView = getImageView();
		if (imageView != null && pager != null)
		{
			pager.setImageActive(imageView, true);
		}
	}

	public final void setImageView(ImageView imageView)
	{
		this.imageRef = new WeakReference(imageView);
	}

	public final void pageOut()
	{
		ImageView imageView = getImageView();
		if (imageView != null && pager != null)
		{
			pager.setImageActive(imageView, false);
		}
	}
}
