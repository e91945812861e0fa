/*
 * Pages through one gallery's photos and builds a PhotoViewerFragment for each position from
 * parallel resource arrays of file names, titles and captions. FragmentStatePagerAdapter manages
 * the fragment lifecycle. The class also keeps a map from position to a weak reference of the live
 * fragment, refreshed in instantiateItem and cleared in destroyItem, so getFragment can return an
 * instantiated page without keeping it alive.
 */
package com.mivorio.dev302701.app288073;

import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public final class PhotoPagerAdapter26389 extends FragmentStatePagerAdapter {
	final Gallery26389_Content content;
	/**
	 * Keys are boxed Integer positions and values are WeakReferences to fragments; entries are
	 * cleared but never removed.
	 */
	private Map fragmentRefs = new HashMap();

	public PhotoPagerAdapter26389(Gallery26389_Content content, FragmentManager fm) {
		super(fm);
		this.content = content;
	}

	/**
	 * Returns null if the position was never instantiated, has been destroyed, or its fragment was
	 * garbage-collected.
	 */
	public final Fragment getFragment(int position) {
		Fragment fragment = null;
		WeakReference ref = (WeakReference) fragmentRefs.get(position);
		if (ref != null) {
			fragment = (Fragment) ref.get();
		}
		return fragment;
	}

	@Override
	public final void destroyItem(ViewGroup container, int position, Object object) {
		super.destroyItem(container, position, object);
		// Clearing after super.destroyItem makes getFragment return null for this position until
		// it is instantiated again.
		WeakReference ref = (WeakReference) fragmentRefs.get(position);
		if (ref != null) {
			ref.clear();
		}
	}

	@Override
	public final int getCount() {
		// Re-reads the array on every call, so the page count always equals the number of photo
		// files.
		Resources resources = content.getResources();
		String photoFiles[] = resources.getStringArray(R.array.Gallery26389_photo_files);
		return photoFiles.length;
	}

	@Override
	public final Fragment getItem(int position) {
		PhotoViewerFragment fragment = null;
		Resources resources = content.getResources();
		if (resources != null) {
			String photoFiles[] = resources.getStringArray(R.array.Gallery26389_photo_files);
			String photoTitles[] = resources.getStringArray(R.array.Gallery26389_photo_titles);
			String photoCaptions[] = resources.getStringArray(R.array.Gallery26389_photo_captions);
			if (photoFiles != null && photoTitles != null && photoCaptions != null) {
				// Example: file "p.jpg" becomes "Gallery26389/gallery_288073_302701_26389/p.jpg".
				String assetFile = "Gallery26389/gallery_288073_302701_26389/" + photoFiles[position];
				fragment = PhotoViewerFragment.newInstance(assetFile, photoTitles[position], photoCaptions[position], content.overlayVisible, content.viewerOption);
			}
		}
		return fragment;
	}

	@Override
	public final Object instantiateItem(ViewGroup container, int position) {
		// super returns the fragment it already holds for this position or a new one from getItem;
		// either way it replaces the stored reference.
		Object obj = super.instantiateItem(container, position);
		if (obj != null) {
			PhotoViewerFragment fragment = (PhotoViewerFragment) obj;
			WeakReference ref = (WeakReference) fragmentRefs.get(position);
			if (ref != null) {
				ref.clear();
			}
			fragmentRefs.put(position, new WeakReference(fragment));
		}
		return obj;
	}
}
