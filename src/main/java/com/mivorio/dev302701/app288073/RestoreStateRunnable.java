package com.mivorio.dev302701.app288073;

final class RestoreStateRunnable implements Runnable
{
	final ImageViewTouchBase base;
	final RotatedBitmap rotated;
	final boolean reset;

	RestoreStateRunnable(ImageViewTouchBase base, RotatedBitmap rotated, boolean reset)
	{
		this.base = base;
		this.rotated = rotated;
		this.reset = reset;
	}

	@Override
	public final void run()
	{
		// Applies the held bitmap, its rotation taken through getRotation, and the reset flag.
		this.base.setRotatedBitmap(rotated.bitmap, rotated.getRotation(), reset);
	}
}
