/*
 * Opens the Gallery26388 content screen when a thumbnail is tapped, passing the tapped position as
 * the "index_position" extra; if the class lookup by name fails, the tap has no effect.
 */
package com.mivorio.dev302701.app288073;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class GalleryItemClickListener26388 implements AdapterView.OnItemClickListener {

	final Gallery26388 gallery;
	
	GalleryItemClickListener26388(Gallery26388 gallery) {
		this.gallery = gallery;
	}
	
	@Override
	public final void onItemClick(AdapterView parent,
			View view, int position, long id) {

		try {
			Class<?> clazz = Class.forName("com.mivorio.dev302701.app288073.Gallery26388_Content");
			Intent intent = new Intent(gallery, clazz);
			
			// If that activity is already in the task, the activities above it are cleared instead
			// of a second copy being stacked.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			// pass the position of the clicked thumbnail
			intent.putExtra("index_position", position);
			gallery.startActivity(intent);
		} catch (ClassNotFoundException e) {

		}
	}
}
