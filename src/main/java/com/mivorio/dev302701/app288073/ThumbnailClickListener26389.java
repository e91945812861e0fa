/*
 * Opens Gallery26389_Content when a grid thumbnail is tapped and passes the tapped position as the
 * int extra "index_position". The class is looked up by name, and if it cannot be loaded the tap
 * is silently ignored. CLEAR_TOP closes activities above an existing instance.
 */
package com.mivorio.dev302701.app288073;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class ThumbnailClickListener26389 implements AdapterView.OnItemClickListener {
	final Gallery26389 gallery;
	ThumbnailClickListener26389(Gallery26389 gallery) {
		this.gallery = gallery;
	}
	@Override
	public final void onItemClick(AdapterView parent, View v, int position, long id) {
		try {
			Class clazz = Class.forName("com.mivorio.dev302701.app288073.Gallery26389_Content");
			Intent intent = new Intent(gallery, clazz);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("index_position", position);
			gallery.startActivity(intent);
		} catch (ClassNotFoundException cnfe) {}
	}
}
