package com.mivorio.dev302701.app288073;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Zooms on double tap and pinch, pans on drag and fling.
 */
public class ImageViewTouch extends ImageViewTouchBase
{
	// The scale the gestures build on.
	float currentScale = 1F;
	// Direction of the next double tap: 1 steps up, -1 goes back to 1.
	int doubleTapDirection = 1;
	// Set on each scale step; a long press is dropped until the next touch begins.
	boolean scaledSinceDown;
	final MultiTouchDetector multiTouchDetector;
	private final GestureDetector gestureDetector;

	public ImageViewTouch(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		final ScaleGestureCallback scaleListener = new TouchScaleListener(this);
		multiTouchDetector = new MultiTouchDetector(context, new SimpleMultiTouchListener()
		{
			@Override
			public boolean onScale(MultiTouchDetector detector)
			{
				scaleListener.onScale(detector.getCurrentSpan() / detector.getInitialSpan(), detector.focusX, detector.focusY);
				// Accepted: the current event becomes the next step's initial one.
				return super.onScale(detector);
			}
		});
		gestureDetector = new GestureDetector(context, new TouchGestureListener(this));
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN)
		{
			scaledSinceDown = false;
		}
		multiTouchDetector.onTouchEvent(event);
		gestureDetector.onTouchEvent(event);
		return true;
	}

	/**
	 * The next double-tap scale: steps of a third of maxZoom up to maxZoom, then back to 1.
	 */
	float nextDoubleTapScale(float scale, float maxZoom)
	{
		if (doubleTapDirection == 1)
		{
			if (scale + maxZoom / 1.5F <= maxZoom)
			{
				return scale + maxZoom / 3F;
			}
			doubleTapDirection = -1;
			return maxZoom;
		}
		doubleTapDirection = 1;
		return 1F;
	}

	void zoomTo(float scale, float x, float y, float durationMs)
	{
		float oldScale = getScale();
		handler.post(new AnimatedZoomRunnable(this, durationMs, System.currentTimeMillis(), oldScale, (scale - oldScale) / durationMs, x, y));
	}

	void fling(float velocityX, float velocityY)
	{
		handler.post(new AnimatedFlingRunnable(this, System.currentTimeMillis(), velocityX, velocityY));
	}

	// Called after a long press; nothing more to do here.
	static void afterLongPress()
	{
	}
}
