/*
 * Checks three image-loading rules under Robolectric. ImageSampler.decodeSampled shrinks a decoded
 * stream by halving it until it fits. ImageLoader hands a finished image only to callbacks whose
 * view still carries the requested path, and keeps that image for later calls. ThumbnailCallback
 * sets a drawable only on the row whose tag matches its own. Inputs are PNGs built in memory by
 * png, so no asset files are read.
 */
package com.mivorio.dev302701.app288073;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class LoaderRulesTest {

	/**
	 * Encodes a blank RGB image of the requested size as PNG through javax ImageIO and wraps the
	 * bytes in a stream, ready for decodeSampled.
	 */
	static ByteArrayInputStream png(int width, int height) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", out);
		return new ByteArrayInputStream(out.toByteArray());
	}

	@Test
	public void samplerHalvesUntilBothSidesFitAndKeepsSmallImages() throws Exception {
		// 3000x2000 halved once is 1500x1000 and is still too large, so it is halved again to
		// 750x500. For the tall image, 2100 halved once is 1050 and still too tall, and halved
		// twice it is 525.
		Bitmap big = ImageSampler.decodeSampled(png(3000, 2000));
		assertEquals(750, big.getWidth());
		assertEquals(500, big.getHeight());
		Bitmap tall = ImageSampler.decodeSampled(png(600, 2100));
		assertEquals(525, tall.getHeight());
		// 480x320 already fits, so it decodes at full size.
		assertEquals(480, ImageSampler.decodeSampled(png(480, 320)).getWidth());
	}

	@Test
	public void imageLoaderDeliversOnlyToViewsStillWaitingAndThenHitsItsCache() throws Exception {
		ImageLoader loader = ImageLoader.create(RuntimeEnvironment.getApplication());
		String path = "Gallery26390/gallery_288073_302701_26390/photo_1.jpg";
		ImageView waiting = new ImageView(RuntimeEnvironment.getApplication());
		ImageView reused = new ImageView(RuntimeEnvironment.getApplication());
		waiting.setTag(path);
		reused.setTag("Gallery26390/gallery_288073_302701_26390/photo_2.jpg");
		// The reused view's tag now names photo_2, so this callback for photo_1 must leave it
		// alone; both loads return null because nothing is cached yet.
		assertNull(loader.load(path, new ViewTagDrawableCallback(reused, path)));
		assertNull(loader.load(path, new ViewTagDrawableCallback(waiting, path)));
		GalleryIndexTest.awaitImage(waiting);
		// Delivery clears the matching view's tag.
		assertNull(waiting.getTag());
		assertNull(reused.getDrawable());

		// With the image cached, load returns it at once even without a callback, and it wraps the
		// same Bitmap instance that was delivered.
		BitmapDrawable cached = loader.load(path, null);
		assertSame(((BitmapDrawable) waiting.getDrawable()).getBitmap(), cached.getBitmap());
	}

	@Test
	public void thumbnailCallbackSetsOnlyTheRowItWasLoadedFor() {
		ImageView row = new ImageView(RuntimeEnvironment.getApplication());
		BitmapDrawable image = new BitmapDrawable(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
		row.setTag(3);
		// The tag is 3 and the callback is for row 2, so nothing is set; the matching callback
		// then sets the image and clears the tag.
		new ThumbnailCallback(row, 2).onLoaded(image);
		assertNull(row.getDrawable());
		new ThumbnailCallback(row, 3).onLoaded(image);
		assertNotNull(row.getDrawable());
		assertNull(row.getTag());
	}
}
