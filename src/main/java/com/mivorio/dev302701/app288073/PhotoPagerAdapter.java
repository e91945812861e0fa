/*
 * Pager adapter that makes one PhotoViewerFragment per entry of the Gallery26387 photo file array.
 * Each fragment gets the asset path, title and caption plus the content screen's info visibility
 * and viewer mode. Fragments it instantiates are remembered by position through weak references,
 * so getExistingFragment can reach a live page without keeping it from being collected, and
 * destroyItem clears the reference for a destroyed page.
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

public final class PhotoPagerAdapter extends FragmentStatePagerAdapter {

	private Map fragmentRefs;
	
	final Gallery26387_Content content;
	
	public PhotoPagerAdapter(Gallery26387_Content content, FragmentManager fm) {
		super(fm);
		
		this.fragmentRefs = new HashMap();
		this.content = content;
	}
	
	public final Fragment getExistingFragment(int position) {
		WeakReference ref = (WeakReference) fragmentRefs.get(position);
		return ref != null ? (Fragment) ref.get() : null;
	}
	
	@Override
	public final void destroyItem(ViewGroup container, int position,
			Object object) {
		super.destroyItem(container, position, object);
		WeakReference ref = (WeakReference) fragmentRefs.get(position);
		if (ref != null)    
			ref.clear();
	}

	@Override
	public final int getCount() {
		Resources res = content.getResources();
		// The count is reread from resources on each call; the title and caption arrays must be at
		// least this long because getItem indexes all three by position.
		return res.getStringArray(R.array.Gallery26387_photo_files).length;
	}

	@Override
	public final Fragment getItem(int position) {
		PhotoViewerFragment view = null;
		Resources res = content.getResources();
		if (res != null) { 

			String[] photoFiles = res.getStringArray(R.array.Gallery26387_photo_files);
			String[] photoTitles = res.getStringArray(R.array.Gallery26387_photo_titles);
			String[] photoCaptions = res.getStringArray(R.array.Gallery26387_photo_captions);
			if (photoFiles != null && photoTitles != null && photoCaptions != null) {
				view = PhotoViewerFragment.newInstance("Gallery26387/gallery_288073_302701_26387/" + 
								photoFiles[position], photoTitles[position], photoCaptions[position], content.infoVisible, content.viewerMode);
			}
		}		
		return view;
	}

	@Override
	public final Object instantiateItem(ViewGroup container, int position) {
		Object ret = super.instantiateItem(container, position);
		if (ret != null) {
			PhotoViewerFragment f = (PhotoViewerFragment) ret;
			// Clearing the older reference first leaves the page rebuilt at a position as the only
			// one tracked there.
			WeakReference existing = (WeakReference) fragmentRefs.get(position); 
			if(existing!=null)
				existing.clear();

			fragmentRefs.put(position, new WeakReference(f));
		}           

		return ret;
	}
}
