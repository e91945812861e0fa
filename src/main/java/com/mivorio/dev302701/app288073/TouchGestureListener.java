/*
 * Maps gestures on an ImageViewTouch to view actions: a double tap zooms to the next double-tap
 * scale over 200 ms, fling and scroll pan only with one pointer and no multi-touch scale in
 * progress, a long press is forwarded only if no scale happened since touch down, and a confirmed
 * single tap becomes a click. currentScale and scaledSinceDown are shared with TouchScaleListener.
 */
package com.mivorio.dev302701.app288073;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class TouchGestureListener extends GestureDetector.SimpleOnGestureListener
{
	final ImageViewTouch view;

	TouchGestureListener(ImageViewTouch view)
	{
		this.view = view;
	}

	@Override
	public final boolean onDoubleTap(MotionEvent e)
	{
		float scale = this.view.getScale();
		float targetScale = this.view.nextDoubleTapScale(scale, this.view.getMaxZoom());
		// Clamps to the range 0.9 to max zoom; e.g. with max 3, a next scale of 4 becomes 3 and
		// 0.5 becomes 0.9.
		targetScale = Math.min(this.view.getMaxZoom(), Math.max(targetScale, 0.9F));
		// Storing the target here means a following pinch multiplies from the target scale, not
		// from a mid-animation value.
		this.view.currentScale = targetScale;
		this.view.zoomTo(targetScale, e.getX(), e.getY(), 200.0F);
		this.view.invalidate();

		return super.onDoubleTap(e);
	}

	@Override
	public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
	{
		boolean retVal = false;

		// Flings with more than one pointer, or while view.multiTouchDetector reports isInProgress, return false.
		if ((e1.getPointerCount() > 1 || e2.getPointerCount() > 1) || view.multiTouchDetector.isInProgress())
		{
		}
		else
		{
			// Velocity is cut to a third before flinging, e.g. 900 becomes 300.
			this.view.fling(velocityX / 3.0F, velocityY / 3.0F);
			this.view.invalidate();

			retVal = super.onFling(e1, e2, velocityX, velocityY);
		}

		return retVal;
	}

	@Override
	public final void onLongPress(MotionEvent e)
	{
		super.onLongPress(e);

		// A long press is only forwarded while view.scaledSinceDown is false. TouchScaleListener sets it to true
		// on every scale step.
		if (!this.view.scaledSinceDown)
		{
			this.view.performLongClick();
			ImageViewTouch.afterLongPress();
		}
	}

	@Override
	public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY)
	{
		boolean retVal = false;
		if (e1 != null && e2 != null)
		{
			if ((e1.getPointerCount() > 1 || e2.getPointerCount() > 1) || view.multiTouchDetector.isInProgress())
			{
			}
			else if (this.view.getScale() == 1.0F)
			{
			}
			else
			{
				// This pan runs only when the scale is not exactly 1; at scale 1 the scroll
				// returns false. Distances are negated because the detector reports previous minus
				// current position.
				this.view.panBy(-distanceX, -distanceY);
				this.view.invalidate();

				retVal = super.onScroll(e1, e2, distanceX, distanceY);
			}
		}

		return retVal;
	}

	@Override
	public final boolean onSingleTapConfirmed(MotionEvent e)
	{
		// Default handling runs only if performClick did not report a handled click.
		boolean retVal = this.view.performClick();
		if (!retVal)
		{
			retVal = super.onSingleTapConfirmed(e);
		}

		return retVal;
	}
}
