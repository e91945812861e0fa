package com.mivorio.dev302701.app288073;

final class DeviceCapabilities {

	/**
	 * The Amazon store's Kindle devices take no wallpaper.
	 */
	static boolean isWallpaperUnsupported() {
		return AppStore.current() == AppStore.AMAZON_APP_STORE;
	}
}
