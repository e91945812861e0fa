package com.mivorio.dev302701.app288073;

/**
 * One queued dashboard thumbnail: the row position and the callback to run once it is loaded.
 */
final class ThumbnailRequest {
	final BitmapLoader loader;
	int position;
	ThumbnailCallback callback;

	ThumbnailRequest(BitmapLoader loader) {
		this.loader = loader;
	}
}
