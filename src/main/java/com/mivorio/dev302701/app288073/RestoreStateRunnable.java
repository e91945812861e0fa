package com.mivorio.dev302701.app288073;

final class RestoreStateRunnable implements Runnable
{
	final ImageViewTouchBase base;
	final RotatedBitmap display;
	final boolean animate;

	RestoreStateRunnable(ImageViewTouchBase base, RotatedBitmap rotated, boolean animate)
	{
		this.base = base;
		this.display = rotated;
		this.animate = animate;
	}

	@Override
	public final void run()
	{
		// Applies the held bitmap, its rotation taken through getRotation, and the animate flag.
		this.base.setRotatedBitmap(display.bitmap, display.getRotation(), animate);
	}
}
