/*
 * On a broadcast, if the content is waiting for a wallpaper, shows a long success toast and
 * reports the wallpaper as applied to Gallery26391_Content.
 */
package com.mivorio.dev302701.app288073;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class WallpaperSetReceiver extends BroadcastReceiver
{
	final Gallery26391_Content content;
	WallpaperSetReceiver(Gallery26391_Content content) { this.content = content; }
	
	@Override
	public final void onReceive(Context context, Intent intent)
	{
		// Broadcasts that arrive while awaitingWallpaper is false are ignored.
		if (content.awaitingWallpaper)
		{
            Toast.makeText(
                    context, 
                    R.string.wallpaper_set_successfully, 
                    Toast.LENGTH_LONG).show();
            
            Gallery26391_Content.onWallpaperApplied(content);
		}
	}
}
