package com.mivorio.dev302701.app288073;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.util.AttributeSet;

/**
 * The viewer's photo. Tells the pager which horizontal edge, if any, the image is against.
 */
public class PhotoPagerImageView extends ImageViewTouch
{
	public PhotoPagerImageView(Context context)
	{
		this(context, null);
	}

	public PhotoPagerImageView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	/**
	 * Shows a new bitmap at scale 1, fitted and centred.
	 */
	public void setImageBitmapReset(Bitmap bitmap)
	{
		setRotatedBitmap(bitmap, 0, true);
		currentScale = 1F;
		doubleTapDirection = 1;
	}

	/**
	 * LEFT when the image's left edge is at or inside the view's, else RIGHT when its right edge
	 * is, else NONE. Rounded to pixels, so float error at an edge still counts as at it.
	 */
	Side getSide()
	{
		RectF r = getBitmapRect();
		if (r == null)
		{
			return Side.NONE;
		}
		if (Math.round(r.left) >= 0)
		{
			return Side.LEFT;
		}
		return Math.round(r.right) <= getWidth() ? Side.RIGHT : Side.NONE;
	}
}
