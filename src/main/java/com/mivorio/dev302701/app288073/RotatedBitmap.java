package com.mivorio.dev302701.app288073;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;

/**
 * Holds a Bitmap object and its rotation in degrees
 */
public final class RotatedBitmap
{
	Bitmap bitmap;
	int rotatedWidth;
	int rotatedHeight;

	int originalWidth;
	int originalHeight;

	int rotation;

	public RotatedBitmap(Bitmap bitmap, int rotation)
	{
		// Java's remainder keeps the sign, so -90 stays -90 and 450 becomes 90.
		this.rotation = rotation % 360;

		setBitmap(bitmap);
	}

	public final int getRotation() { return this.rotation % 360; }

	/**
	 * Replace the bitmap
	 * 
	 * @param b
	 *            the new bitmap
	 */
	public final void setBitmap(Bitmap b)
	{
		this.bitmap = b;
		// A null bitmap leaves the previous dimensions and rotated bounds in place.
		if (this.bitmap != null)
		{
			// Keep original bitmap dimensions
			originalWidth = b.getWidth();
			originalHeight = b.getHeight();

			computeRotatedBounds();
		}
	}

	/**
	 * Compute the needed size to fit the rotated bitmap.
	 */
	final void computeRotatedBounds()
	{
		Matrix matrix = new Matrix();

		// Build the rotation matrix.
		int halfWidth = this.originalWidth / 2;
		int halfHeight = this.originalHeight / 2;

		matrix.preTranslate(-halfWidth, -halfHeight);
		matrix.postRotate(this.rotation);
		matrix.postTranslate(halfWidth, halfWidth);

		RectF r = new RectF(0, 0, this.originalWidth, this.originalHeight);
		matrix.mapRect(r);

		this.rotatedWidth = (int) r.width();
		this.rotatedHeight = (int) r.height();
	}
}
