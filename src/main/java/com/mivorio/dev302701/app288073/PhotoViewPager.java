package com.mivorio.dev302701.app288073;

import android.content.Context;
import android.graphics.RectF;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/**
 * A pager that leaves a horizontal drag to the shown photo while that photo is zoomed and can
 * still move that way.
 */
public class PhotoViewPager extends ViewPager {

	private PhotoPagerImageView activeImage;

	public PhotoViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	final void setImageActive(ImageView image, boolean active) {
		if (active) {
			activeImage = (PhotoPagerImageView) image;
		} else if (activeImage == image) {
			activeImage = null;
		}
	}

	@Override
	protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
		if (activeImage != null) {
			RectF rect = activeImage.getBitmapRect();
			if (rect != null && rect.width() > activeImage.getWidth()) {
				// A drag to the right (dx > 0) asks for the previous page, which the image
				// gives way to only once its left edge is in view.
				PagingDirection direction = dx > 0 ? PagingDirection.TO_PREVIOUS : PagingDirection.TO_NEXT;
				Side edge = direction == PagingDirection.TO_PREVIOUS ? Side.LEFT : Side.RIGHT;
				if (activeImage.getSide() != edge) {
					return true;
				}
			}
		}
		return super.canScroll(v, checkV, dx, x, y);
	}
}
