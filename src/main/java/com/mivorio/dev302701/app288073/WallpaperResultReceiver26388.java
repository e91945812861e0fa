/*
 * Acts on a received broadcast only while the gallery has isSettingWallpaper set: it shows the
 * long wallpaper-set toast, then calls Gallery26388.onWallpaperSet with that gallery. The intent's
 * contents are never read.
 */
package com.mivorio.dev302701.app288073;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class WallpaperResultReceiver26388 extends BroadcastReceiver {
	final Gallery26388 gallery;
	WallpaperResultReceiver26388(Gallery26388 gallery) {
		this.gallery = gallery;
	}
	@Override
	public final void onReceive(Context context, Intent intent) {
		if (gallery.isSettingWallpaper) {
			Toast.makeText(context, R.string.wallpaper_set_successfully,
					Toast.LENGTH_LONG).show();
			Gallery26388.onWallpaperSet(gallery);
		}
	}
}
