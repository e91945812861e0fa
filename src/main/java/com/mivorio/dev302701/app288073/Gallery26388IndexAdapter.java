/*
 * Grid adapter for the Gallery26388 index, with one cell per name in the photo index file array
 * read at construction. Each cell is inflated once, and its ImageView is forced to a square of the
 * gallery's thumbnailSize and kept in an ImageViewHolder in the view's tag. Thumbnails are asset
 * paths built from a fixed folder prefix and handed to an ImageLoader. The loader returns a cached
 * drawable at once, or loads the image on its worker thread and reports back through a
 * ViewTagDrawableCallback.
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

public final class Gallery26388IndexAdapter extends BaseAdapter {
	private final LayoutInflater inflater;
	private Context context;
	String[] photoIndexFiles;
	Resources resources;
	int indexFilesId;
	private ImageLoader imageLoader = null;
	
	final Gallery26388 gallery;
	
	public Gallery26388IndexAdapter(Gallery26388 gallery, Context ctx) {
		this.gallery = gallery;
		// init from resources
		this.context = ctx;
		inflater = LayoutInflater.from(ctx);
		indexFilesId = R.array.Gallery26388_photo_index_files;
		resources = gallery.getResources();
		photoIndexFiles = resources.getStringArray(indexFilesId);
		
		imageLoader = ImageLoader.create(ctx);
	}

	@Override
	public final int getCount() {
		return photoIndexFiles.length;
	}

	@Override
	public final Object getItem(int position) {
		return null;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(final int position, final View convertView, ViewGroup parent) {
		View view = null;
		// A negative position returns a null view.
		if (position >= 0) {
			if (convertView == null) {
				if (inflater != null) {
					view = inflater.inflate(R.layout.index_grid_entry, parent, false);
					if (view != null) {
						ImageViewHolder holder = new ImageViewHolder();
						holder.imageView = (ImageView) view.findViewById(R.id.thumbnail);
						holder.imageView.setLayoutParams(new LinearLayout.LayoutParams(gallery.thumbnailSize, gallery.thumbnailSize));
						view.setTag(holder);
					}				
				}
			} else {
				view = convertView;
			}
			if (view != null) {
				ImageViewHolder holder = (ImageViewHolder) view.getTag();
				if (holder != null) {
					if (holder.imageView != null) {

						// The path is relative to the assets folder because the loader's worker
						// opens it with AssetManager.open.
						String fileName = "Gallery26388/gallery_288073_302701_26388/" + photoIndexFiles[position];
						ViewTagDrawableCallback callback = new ViewTagDrawableCallback(holder.imageView, fileName);
						// The tag holds the path while a load may be outstanding and is cleared
						// when a cached image is set at once.
						holder.imageView.setTag(fileName);
						// returns a cached image at once, otherwise queues an asynchronous load
						BitmapDrawable img = imageLoader.load(fileName, callback);
						if (img != null) {
							holder.imageView.setImageDrawable(img);
							holder.imageView.setTag(null);
						}
					}
				}
			}
		}
		return view;
	}
}
