/*
 * Acts on a received broadcast only while the content screen has isSettingWallpaper set: it shows
 * the long wallpaper-set toast, then calls Gallery26388_Content.onWallpaperSet with that screen.
 * The intent's contents are never read.
 */
package com.mivorio.dev302701.app288073;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class WallpaperResultContentReceiver26388 extends BroadcastReceiver {
	final Gallery26388_Content content;
	WallpaperResultContentReceiver26388(Gallery26388_Content content) {
		this.content = content;
	}
	@Override
	public final void onReceive(Context context, Intent intent) {
		if (content.isSettingWallpaper) {
			Toast.makeText(context, R.string.wallpaper_set_successfully,
					Toast.LENGTH_LONG).show();
			Gallery26388_Content.onWallpaperSet(content);
		}
	}
}
