/*
 * List adapter for a dashboard whose rows show a title, a subtitle and a thumbnail, with the row
 * count and texts taken from two string arrays read once from resources. Rows are inflated once
 * and reused through a DashboardViewHolder kept in the view's tag. Thumbnails come from a
 * BitmapLoader, either at once from its cache or by queueing a request and starting its worker
 * thread. The secondary color is read into accentColor, with a fixed fallback when the resource is
 * missing or no Resources are available.
 */
package com.mivorio.dev302701.app288073;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class DashboardAdapter extends BaseAdapter {
	protected final LayoutInflater inflater;
	private final Context context;

	protected int thumbnailId;
	protected int titleId;
	protected int subtitleId;

	protected int rowLayout;

	private BitmapLoader imageLoader = null;
	private TypedArray styles;
	private String[] titles;
	private String[] subtitles;

	private int accentColor;

	private Bitmap placeholder = null;

	public DashboardAdapter(Context ctx) {
		// init from resources
		this.context = ctx;
		inflater = LayoutInflater.from(ctx);

		rowLayout = R.layout.mivorio_dashboard_list_row;
		thumbnailId = R.id.dashboard_thumbnail;
		titleId = R.id.dashboard_title;
		subtitleId = R.id.dashboard_subtitle;

		Resources res = ctx.getResources();
		if (res != null) {
			titles = res.getStringArray(R.array.activity_titles);
			subtitles = res.getStringArray(R.array.activity_subtitles);
			imageLoader = new BitmapLoader(new FileBitmapCache(ctx), ctx);
			try {
				// A missing color resource falls back to the same fixed value used when there are
				// no Resources at all.
				accentColor = res.getColor(R.color.secondary_color);
			} catch (Resources.NotFoundException e) {
				accentColor = 0xFF0084C1;
			}
		} else {
			accentColor = 0xFF0084C1;
		}
	}

	/**
	 * Releases the TypedArray, if one was set, and clears the image loader.
	 */
	public final void recycle() {
		if (styles != null) {
			styles.recycle();
		}
		if (imageLoader != null) {
			imageLoader.clear();
		}
	}

	@Override
	public int getCount() {
		// The row count comes from the titles array; getView also indexes subtitles by the same
		// position, so that array must be at least as long.
		return titles.length;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, final View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null) {
			// inflate the layout
			view = inflater.inflate(rowLayout, parent, false);
			if (view != null) {
				DashboardViewHolder holder = new DashboardViewHolder();
				holder.title = (TextView) view.findViewById(titleId);
				holder.subtitle = (TextView) view.findViewById(subtitleId);
				holder.thumbnail = (ImageView) view.findViewById(thumbnailId);
				// store the holder in the view's tag
				view.setTag(holder);
			}
		}

		if (view != null) {
			DashboardViewHolder holder = (DashboardViewHolder) view.getTag();
			if (holder != null) {
				if (holder.thumbnail != null) {

					ThumbnailCallback callback = new ThumbnailCallback(holder.thumbnail, position);
					// The tag holds the position while a load may be outstanding and is cleared
					// when an image is set directly.
					holder.thumbnail.setTag(position);
					// the loader caches, so an image loaded before is shown at once;
					// otherwise the load is queued on the loader's thread
					BitmapLoader loader = imageLoader;
					Drawable img = null;
					if (loader.cache.contains(position)) {
						img = loader.cache.get(position);
					}
					if (img == null) {
						ThumbnailRequest request = new ThumbnailRequest(loader);
						request.position = position;
						request.callback = callback;
						loader.pending.add(request);
						// A Thread can be started only once, so a finished loader thread is
						// replaced by a new one running the same worker; a thread that is still
						// running is left alone.
						if (loader.thread.getState() == Thread.State.NEW) {
							loader.thread.start();
						} else if (loader.thread.getState() == Thread.State.TERMINATED) {
							loader.thread = new Thread(loader.worker);
							loader.thread.start();
						}
					}
					if (img != null) {
						holder.thumbnail.setImageDrawable(img);
						holder.thumbnail.setTag(null);
					} else {
						// clear the image until it is loaded
						holder.thumbnail.setImageBitmap(null);
					}
				}

				if (holder.subtitle != null) {
					String subtitle = subtitles[position];

					holder.subtitle.setText(subtitle);

					// hide the label if there is an empty string
					if (subtitle.equals("")) {
						holder.subtitle.setVisibility(View.GONE);
					} else {
						// Set explicitly because a recycled row may have had its subtitle hidden
						// for an earlier position.
						holder.subtitle.setVisibility(View.VISIBLE);
					}
				}

				if (holder.title != null) {
					holder.title.setText(titles[position]);
				}
			}
		}
		return view;
	}

	public final void updateResources(Context context) {
		if (context != null && imageLoader != null) {
			Resources res = context.getResources();
			if (res != null) {
				imageLoader.setResources(res);
			}
		}
	}

	/**
	 * Ids are positions, which stay stable because the rows come from arrays assigned only in the
	 * constructor.
	 */
	@Override
	public boolean hasStableIds() {
		return true;
	}
}
