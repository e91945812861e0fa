/*
 * One queued load: the asset path, its callback and the owning loader.
 */
package com.mivorio.dev302701.app288073;

final class LoadRequest {
	final ImageLoader loader;
	public String url;
	public LoadCallback callback;
	
	LoadRequest(ImageLoader loader) {
		this.loader = loader;
	}
}
