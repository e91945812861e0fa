/*
 * Supplies a fragment pager with one PhotoViewerFragment per entry in the Gallery26391_photo_files
 * array, built from the matching file name, title and caption plus the content's overlay flag and
 * viewer state. It also maps each position to a weak reference to its fragment, so getFragment can
 * reach live pages: instantiateItem records the entry and destroyItem clears it.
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

public final class PhotoPagerAdapter26391 extends FragmentStatePagerAdapter
{
	final Gallery26391_Content content;
	/**
	 * Keys are boxed positions; values are WeakReferences, so a fragment can vanish from here once
	 * collected.
	 */
	private Map fragments = new HashMap();
	
	public PhotoPagerAdapter26391(Gallery26391_Content content, FragmentManager fm)
	{
		super(fm);
		this.content = content;
	}
	
	public final Fragment getFragment(int index)
	{
		WeakReference ref = (WeakReference)fragments.get(index);
		// Null both when nothing was recorded for the index and when the reference was cleared or
		// collected.
		return ref != null ? (Fragment)ref.get() : null;
	}
	
	@Override
	public final void destroyItem(ViewGroup container, int position, Object object)
	{
		super.destroyItem(container, position, object);
		
		WeakReference ref = (WeakReference)fragments.get(position);
		// The map entry stays in place but from now on yields null.
		if (ref != null) ref.clear();
	}

	@Override
	public final int getCount()
	{
		// Count comes from the file array alone, so the title and caption arrays need at least as
		// many entries for getItem to index them.
		return content.getResources().getStringArray(R.array.Gallery26391_photo_files).length;
	}

	@Override
	public final Fragment getItem(int position)
	{
        Resources res = content.getResources();
        PhotoViewerFragment f = null;
        if (res != null)
        {
	        String[] fileNames = res.getStringArray(R.array.Gallery26391_photo_files);
	        String[] titles = res.getStringArray(R.array.Gallery26391_photo_titles);
	        String[] captions = res.getStringArray(R.array.Gallery26391_photo_captions);
	        
	        if (fileNames != null && titles != null && captions!= null)
	        {
				// e.g. file name a.jpg yields Gallery26391/gallery_288073_302701_26391/a.jpg.
				String path = "Gallery26391/gallery_288073_302701_26391/" + fileNames[position];
				f = PhotoViewerFragment.newInstance(
						path, 
						titles[position], 
						captions[position], 
						
						content.overlayVisible, 
						content.viewerState);
	        }
		}
		
		return f;
	}
	
	@Override
	public final Object instantiateItem(ViewGroup container, int position)
	{
		Object obj = super.instantiateItem(container, position);
		if (obj != null)
		{
			PhotoViewerFragment f = (PhotoViewerFragment)obj;
	        // Any older reference for this position is cleared before the new fragment replaces
	        // it.
	        WeakReference ref = (WeakReference)fragments.get(position);
	        if (ref != null) ref.clear();
	
	        fragments.put(position, new WeakReference(f));
		}
		
		return obj;
	}
}
