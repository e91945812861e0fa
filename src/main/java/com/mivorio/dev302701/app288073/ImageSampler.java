/*
 * Decodes an image stream in two passes: the first reads only the bounds, then a power-of-two
 * sample size is chosen so the result fits 1024x1024 or the smaller static maxWidth/maxHeight
 * limits, and the second pass decodes pixels.
 */
package com.mivorio.dev302701.app288073;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

public final class ImageSampler
{
	private static int computeSampleSize(BitmapFactory.Options options, int maxWidth, int maxHeight)
	{
		final int height = options.outHeight;
		final int width = options.outWidth;
		
		int inSampleSize = 1;

		// Static limits of 0 or less fall back to 1024, so the effective limit never exceeds the
		// passed value.
		int actualMaxWidth = ImageSampler.maxWidth > 0 ? ImageSampler.maxWidth : 1024;
		int actualMaxHeight = ImageSampler.maxHeight > 0 ? ImageSampler.maxHeight : 1024;
		
		maxWidth = Math.min(maxWidth, actualMaxWidth);
		maxHeight = Math.min(maxHeight, actualMaxHeight);
		
		if (height > maxHeight || width > maxWidth)
		{
			// Doubles until both divided sides fit: e.g. 3000x2000 with 1024 limits tries 2 (1500
			// still too wide), then 4 (750x500), returning 4.
			while ((height / inSampleSize) > maxHeight || 
					(width / inSampleSize) > maxWidth)
			{
				inSampleSize *= 2;
			}
		}
		
		return inSampleSize;
	}
	
	static int maxWidth = 0;
	static int maxHeight = 0;

	public static Bitmap decodeSampled(InputStream s)
	{
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeStream(s, null, options);
		
		options.inSampleSize = computeSampleSize(options, 1024, 1024);

		options.inJustDecodeBounds = false;
		// If reset throws, only a warning is logged and the second decode reads from the stream's
		// current position.
		try
		{
			// Reset the stream, since we need to read it twice.
			s.reset();
		}
		catch (IOException e)
		{
			Log.w("ImageUtils", "Attempt to reset image stream failed: " + e);
		}
		
		return BitmapFactory.decodeStream(s, null, options);
	}
}
