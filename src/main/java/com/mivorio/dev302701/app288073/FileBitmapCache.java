package com.mivorio.dev302701.app288073;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Keeps the dashboard thumbnails as PNG files in the context's cache dir, one per row position.
 */
final class FileBitmapCache {

	private final Context context;

	FileBitmapCache(Context context) {
		this.context = context;
	}

	private File file(int position) {
		return new File(context.getCacheDir(), "dashboard_thumbnail_" + position + ".png");
	}

	final boolean contains(int position) {
		return file(position).exists();
	}

	/**
	 * Null when the file is missing or cannot be decoded.
	 */
	final Drawable get(int position) {
		Bitmap bmp = BitmapFactory.decodeFile(file(position).getAbsolutePath());
		return bmp != null ? new BitmapDrawable(context.getResources(), bmp) : null;
	}

	final void put(int position, Bitmap bitmap) {
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(file(position));
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (out != null) {
					out.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
