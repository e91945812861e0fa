/*
 * Feeds a grid of square thumbnails for one gallery, one cell for each name in the gallery's photo
 * index array. A cell's view is inflated once, its thumbnail ImageView is cached in a
 * GridEntryHolder26389 tag and sized to gallery.galleryItemSize, and the view is reused when the
 * grid recycles it. Each image is requested from an ImageLoader under an asset path built from the
 * index name. A drawable returned at once is shown directly; otherwise a ViewTagDrawableCallback
 * tied to the thumbnail and path goes to the loader.
 */
package com.mivorio.dev302701.app288073;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

public final class IndexGridAdapter26389 extends BaseAdapter {
	final Gallery26389 gallery;
	private ImageLoader imageLoader = null;
	private final LayoutInflater inflater;
	private Context context;
	int indexResId = R.array.Gallery26389_photo_index_files;
	Resources resources;
	String indexFiles[];

	public IndexGridAdapter26389(Gallery26389 gallery, Context context) {
		this.gallery = gallery;
		resources = gallery.getResources();
		// Read once here. getCount and every getView index into this array, so positions run from
		// 0 to its length minus one.
		indexFiles = resources.getStringArray(indexResId);
		this.context = context;
		inflater = LayoutInflater.from(context);
		imageLoader = ImageLoader.create(context);
	}

	@Override
	public final int getCount() {
		return indexFiles.length;
	}

	@Override
	public final Object getItem(int position) {
		// No item objects are exposed; callers work from positions, and getItemId just echoes the
		// position.
		return null;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
    public final View getView(int position, View convertView, ViewGroup parent) {
		// Stays null, and null is returned, for a negative position or when inflation yields no
		// view.
		View view = null;
		if (position >= 0) {
        	if (convertView == null) {
				if (inflater != null) {
					// attachToRoot is false because the grid adds the cell itself; parent still
					// supplies layout parameters during inflation.
					view = inflater.inflate(R.layout.index_grid_entry, parent, false);
					if (view != null) {
						GridEntryHolder26389 entry = new GridEntryHolder26389();
						entry.thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
						entry.thumbnail.setLayoutParams(new LinearLayout.LayoutParams(gallery.galleryItemSize, gallery.galleryItemSize));
						view.setTag(entry);
					}
				}
        	} else {
        		view = convertView;
        	}
			if (view != null) {
				GridEntryHolder26389 entry = (GridEntryHolder26389) view.getTag();
				if (entry != null && entry.thumbnail != null) {
					// Example: index entry "a.jpg" becomes
					// "Gallery26389/gallery_288073_302701_26389/a.jpg".
					String assetFile = "Gallery26389/gallery_288073_302701_26389/" + indexFiles[position];
					ViewTagDrawableCallback callback = new ViewTagDrawableCallback(entry.thumbnail, assetFile);
					// The tag records the asset this cell now expects and replaces any earlier one
					// left from recycling; it is set before load is called.
					entry.thumbnail.setTag(assetFile);
					BitmapDrawable bitmap = imageLoader.load(assetFile, callback);
					// A non-null result is shown now and the tag is cleared, so the cell is no
					// longer marked as waiting. On null this method leaves the current drawable in
					// place, so a recycled cell keeps its earlier image here.
					if (bitmap != null) {
						entry.thumbnail.setImageDrawable(bitmap);
						entry.thumbnail.setTag(null);
					}
				}
			}
		}
		return view;
    }
 }
