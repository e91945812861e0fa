/*
 * On each broadcast it receives while the gallery has a wallpaper change pending, it shows a long
 * success toast and calls the gallery's onWallpaperSet.
 */
package com.mivorio.dev302701.app288073;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class WallpaperReceiver extends BroadcastReceiver {
	
	final Gallery26387 gallery;
	WallpaperReceiver(Gallery26387 gallery) {
		this.gallery = gallery;
	}
	
	@Override
	public final void onReceive(Context context, Intent intent) {
		if (gallery.wallpaperPending) {
			Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
			gallery.onWallpaperSet();
		}
	}
	
}
