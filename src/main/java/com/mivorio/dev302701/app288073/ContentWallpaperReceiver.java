/*
 * On each broadcast it receives while the content screen has a wallpaper change pending, it shows
 * a long success toast and calls the content screen's onWallpaperSet.
 */
package com.mivorio.dev302701.app288073;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class ContentWallpaperReceiver extends BroadcastReceiver {
	
	final Gallery26387_Content content;
	ContentWallpaperReceiver(Gallery26387_Content content) {
		this.content = content;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		if (content.wallpaperPending) {
			Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
			content.onWallpaperSet();
		}
	}
	
}
