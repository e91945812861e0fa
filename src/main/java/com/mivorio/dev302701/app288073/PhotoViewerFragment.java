package com.mivorio.dev302701.app288073;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * One page of a viewer: the photo, and its title and caption in a sliding panel. A tap on the
 * photo goes to the activity, which must be a View.OnClickListener.
 */
public class PhotoViewerFragment extends Fragment implements View.OnTouchListener {

	final PhotoViewPagerHelper helper = new PhotoViewPagerHelper(null);
	private SlidingPanel panel;
	private boolean primary;

	public static PhotoViewerFragment newInstance(String assetPath, String title, String caption,
			boolean infoVisible, BaseZoomStrategy mode) {
		Bundle args = new Bundle();
		args.putString("assetPath", assetPath);
		args.putString("title", title);
		args.putString("caption", caption);
		args.putBoolean("infoVisible", infoVisible);
		args.putSerializable("mode", mode);
		PhotoViewerFragment fragment = new PhotoViewerFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Bundle args = getArguments();
		String path = args.getString("assetPath");
		View page = inflater.inflate(R.layout.photo_viewer_page, container, false);

		PhotoPagerImageView photo = (PhotoPagerImageView) page.findViewById(R.id.photo);
		photo.setTag(path);
		photo.setOnClickListener((View.OnClickListener) getActivity());
		if (args.getSerializable("mode") instanceof FixedZoomStrategy) {
			photo.setOnTouchListener(this);
		}
		ImageLoader.create(getActivity()).load(path, new PagerImageDrawableCallback(photo, path));

		((TextView) page.findViewById(R.id.title)).setText(args.getString("title"));
		((TextView) page.findViewById(R.id.caption)).setText(args.getString("caption"));
		panel = (SlidingPanel) page.findViewById(R.id.panel);
		panel.setShown(args.getBoolean("infoVisible"));

		helper.pager = (PhotoViewPager) container;
		helper.setImageView(photo);
		if (primary) {
			helper.pageIn();
		}
		return page;
	}

	/**
	 * The pager adapter makes the shown page's menu visible, so this tracks the page changes,
	 * also those before this page has its view.
	 */
	@Override
	public void setMenuVisibility(boolean menuVisible) {
		super.setMenuVisibility(menuVisible);
		primary = menuVisible;
		if (menuVisible) {
			helper.pageIn();
		} else {
			helper.pageOut();
		}
	}

	final void setInfoVisible(boolean visible) {
		if (panel != null) {
			panel.setShown(visible);
		}
	}

	// FixedZoomStrategy: the photo takes no gestures and stays fitted, but a tap still counts.
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			v.performClick();
		}
		return true;
	}
}
