/*
 * Acts on a received broadcast only while the gallery has isSettingWallpaper set: it shows the
 * long wallpaper-set toast, then calls Gallery26390.onWallpaperSet with that gallery. The intent's
 * contents are never read.
 */
package com.mivorio.dev302701.app288073;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class WallpaperResultReceiver26390 extends BroadcastReceiver {
	final Gallery26390 gallery;
	WallpaperResultReceiver26390(Gallery26390 gallery) {
		this.gallery = gallery;
	}
	@Override
	public final void onReceive(Context context, Intent intent) {
		if (gallery.isSettingWallpaper) {
			Toast.makeText(context, R.string.wallpaper_set_successfully,
					Toast.LENGTH_LONG).show();
			Gallery26390.onWallpaperSet(gallery);
		}
	}
}
