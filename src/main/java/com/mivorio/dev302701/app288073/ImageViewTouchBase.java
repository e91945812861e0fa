package com.mivorio.dev302701.app288073;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Shows its bitmap through two matrices: the base one fits it to the view, centred, and the zoom
 * one scales and pans it on top.
 */
public class ImageViewTouchBase extends ImageView
{
	final Handler handler = new Handler();
	private final Matrix baseMatrix = new Matrix();
	private final Matrix zoomMatrix = new Matrix();
	private final float[] values = new float[9];
	private RotatedBitmap bitmap;
	// Set while a bitmap waits for the first layout.
	private Runnable onLayoutRunnable;

	public ImageViewTouchBase(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		setScaleType(ScaleType.MATRIX);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom)
	{
		super.onLayout(changed, left, top, right, bottom);
		Runnable r = onLayoutRunnable;
		onLayoutRunnable = null;
		if (r != null)
		{
			r.run();
		}
		else if (changed && bitmap != null)
		{
			fit();
		}
	}

	void setRotatedBitmap(Bitmap b, int rotation, boolean reset)
	{
		RotatedBitmap rotated = new RotatedBitmap(b, rotation);
		if (getWidth() <= 0)
		{
			onLayoutRunnable = new RestoreStateRunnable(this, rotated, reset);
			return;
		}
		super.setImageBitmap(b);
		bitmap = rotated;
		if (reset)
		{
			zoomMatrix.reset();
		}
		fit();
	}

	private void fit()
	{
		float scale = Math.min(getWidth() / (float) bitmap.rotatedWidth, getHeight() / (float) bitmap.rotatedHeight);
		baseMatrix.setTranslate(-bitmap.originalWidth / 2F, -bitmap.originalHeight / 2F);
		baseMatrix.postRotate(bitmap.getRotation());
		baseMatrix.postScale(scale, scale);
		baseMatrix.postTranslate(getWidth() / 2F, getHeight() / 2F);
		setImageMatrix(getImageViewMatrix());
	}

	private Matrix getImageViewMatrix()
	{
		Matrix m = new Matrix(baseMatrix);
		m.postConcat(zoomMatrix);
		return m;
	}

	/**
	 * The displayed image's rectangle in view coordinates, or null without a bitmap.
	 */
	public RectF getBitmapRect()
	{
		if (bitmap == null)
		{
			return null;
		}
		RectF r = new RectF(0F, 0F, bitmap.originalWidth, bitmap.originalHeight);
		getImageViewMatrix().mapRect(r);
		return r;
	}

	float getScale()
	{
		zoomMatrix.getValues(values);
		return values[Matrix.MSCALE_X];
	}

	/**
	 * Four times the scale that shows the bitmap at its own size, and at least 1.
	 */
	float getMaxZoom()
	{
		return bitmap == null ? 1F : Math.max(1F, 4F * Math.max(bitmap.rotatedWidth / (float) getWidth(), bitmap.rotatedHeight / (float) getHeight()));
	}

	void zoomTo(float scale, float centerX, float centerY)
	{
		float delta = scale / getScale();
		zoomMatrix.postScale(delta, delta, centerX, centerY);
		panBy(0F, 0F);
	}

	/**
	 * Pans, then moves the image back within the view.
	 */
	void panBy(float dx, float dy)
	{
		zoomMatrix.postTranslate(dx, dy);
		RectF r = getCenter();
		postTranslate(r.left, r.top);
	}

	void postTranslate(float dx, float dy)
	{
		zoomMatrix.postTranslate(dx, dy);
		setImageMatrix(getImageViewMatrix());
	}

	/**
	 * The translation (left, top) that brings the image within the view on each axis where it is
	 * larger, and centres it where it is smaller.
	 */
	RectF getCenter()
	{
		RectF r = getBitmapRect();
		return r == null ? new RectF() : new RectF(delta(r.left, r.right, getWidth()), delta(r.top, r.bottom, getHeight()), 0F, 0F);
	}

	private static float delta(float start, float end, int size)
	{
		if (end - start < size)
		{
			return (size - end - start) / 2F;
		}
		if (start > 0F)
		{
			return -start;
		}
		return end < size ? size - end : 0F;
	}
}
