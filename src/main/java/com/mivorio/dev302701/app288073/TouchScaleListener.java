/*
 * Turns pinch steps into zooms: each step multiplies currentScale by the factor, clamps to 0.9
 * through max zoom, zooms around the focus, and sets scaledSinceDown so TouchGestureListener skips
 * the long press.
 */
package com.mivorio.dev302701.app288073;

final class TouchScaleListener implements ScaleGestureCallback
{
	final ImageViewTouch view;

	TouchScaleListener(ImageViewTouch view)
	{
		this.view = view;
	}

	@Override
	public final boolean onScale(float scaleFactor, float focusX, float focusY)
	{
		this.view.scaledSinceDown = true;

		float targetScale = this.view.currentScale * scaleFactor;
		targetScale = Math.min(this.view.getMaxZoom(), Math.max(targetScale, 0.9F));

		this.view.zoomTo(targetScale, focusX, focusY);
		this.view.currentScale = Math.min(this.view.getMaxZoom(), Math.max(targetScale, 0.9F));
		this.view.doubleTapDirection = 1;

		this.view.invalidate();
		return true;
	}
}
