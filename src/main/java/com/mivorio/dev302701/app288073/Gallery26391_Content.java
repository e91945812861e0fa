/*
 * Shows one gallery's photos full screen in a swipeable pager, opening at the position given by
 * the index_position extra. A tap on a photo flips overlayVisible, and updatePages pushes the new
 * value to every live page. The flag survives recreation through the saved-instance bundle. Each
 * page change refreshes the pages and, once the options menu exists, points the share provider at
 * the current photo's asset URI. The wallpaper item streams the current asset into
 * WallpaperManager and raises awaitingWallpaper, which onWallpaperApplied clears; the receiver
 * that reports the change lives from onCreate until onDestroy.
 */
package com.mivorio.dev302701.app288073;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import java.io.IOException;
import java.io.InputStream;

public class Gallery26391_Content extends SherlockFragmentActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {

	// Whether the pages show their title and caption; a tap on a photo flips it.
	boolean overlayVisible = true;
	final BaseZoomStrategy viewerState = new FreeZoomStrategy();
	/**
	 * True from a wallpaper request until onWallpaperApplied runs or opening or writing the asset
	 * throws.
	 */
	boolean awaitingWallpaper = false;

	/**
	 * Built with this activity; registered for ACTION_WALLPAPER_CHANGED in onCreate and
	 * unregistered in onDestroy.
	 */
	private final BroadcastReceiver wallpaperChangeReceiver = new WallpaperSetReceiver(this);
	private PhotoPagerAdapter26391 adapter;
	private PhotoViewPager pager;
	private ShareActionProvider shareProvider;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only a recreated activity has a bundle, so a fresh start keeps the overlay shown.
		if (savedInstanceState != null) {
			overlayVisible = savedInstanceState.getBoolean("overlayVisible");
		}
		setContentView(R.layout.photo_content_gallery26391);
		registerReceiver(wallpaperChangeReceiver, new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED));
		ActivityUtils.configureActionBar(getSupportActionBar(), true);

		adapter = new PhotoPagerAdapter26391(this, getSupportFragmentManager());
		pager = (PhotoViewPager) findViewById(R.id.pager);
		pager.setAdapter(adapter);
		// With no extra the pager opens at page 0.
		pager.setCurrentItem(getIntent().getIntExtra("index_position", 0));
		// Set after the start page is chosen, so that choice raises no onPageSelected; the share
		// intent for it is built in onCreateOptionsMenu instead.
		pager.setOnPageChangeListener(this);

		ActivityLifecycleHelper.onActivityCreated(this, (LinearLayout) findViewById(R.id.contentLayout));
		AnalyticsHelper.initialize(this);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putBoolean("overlayVisible", overlayVisible);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// Only dialog id 0 is built here; any other id goes to the platform.
		return id == 0 ? DialogFactory.createDialog(this) : super.onCreateDialog(id);
	}

	/**
	 * Uses the pager's current index into the photo array, so index 2 yields the folder prefix
	 * plus the array's third entry.
	 */
	private String getPhotoAssetPath() {
		String[] photos = getResources().getStringArray(R.array.Gallery26391_photo_files);
		return "Gallery26391/gallery_288073_302701_26391/" + photos[pager.getCurrentItem()];
	}

	private Intent createShareIntent() {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("image/jpeg");
		// The stream extra is a content URI under the app's FileAssetProvider authority, carrying
		// the asset path.
		intent.putExtra(Intent.EXTRA_STREAM, Uri.parse("content://com.mivorio.dev302701.app288073.provider.FileAssetProvider/" + getPhotoAssetPath()));
		return intent;
	}

	// Brings the live pages to the info setting, also a page the adapter rebuilt from a state saved
	// before the last tap.
	private void updatePages() {
		for (int i = 0; i < adapter.getCount(); i++) {
			PhotoViewerFragment page = (PhotoViewerFragment) adapter.getFragment(i);
			// Pages the adapter holds no fragment for are skipped.
			if (page != null) {
				page.setInfoVisible(overlayVisible);
			}
		}
	}

	@Override
	public void onClick(View v) {
		overlayVisible = !overlayVisible;
		updatePages();
	}

	@Override
	public void onPageSelected(int position) {
		updatePages();
		// Null until onCreateOptionsMenu has run, so early page changes only update the pages.
		if (shareProvider != null) {
			shareProvider.setShareIntent(createShareIntent());
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

	@Override
	public void onPageScrollStateChanged(int state) {}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getSupportMenuInflater().inflate(R.menu.content_options_menu, menu);
		// The wallpaper entry is hidden on devices DeviceCapabilities reports as unsupported.
		menu.findItem(R.id.wallpaper).setVisible(!DeviceCapabilities.isWallpaperUnsupported());
		MenuItem share = menu.findItem(R.id.share);
		// Kept so onPageSelected can swap the intent when the user swipes.
		shareProvider = (ShareActionProvider) share.getActionProvider();
		shareProvider.setShareIntent(createShareIntent());
		share.setVisible(new ShareVisibilityListener(shareProvider).isVisible());
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem menuItem) {
		if (menuItem.getItemId() == R.id.wallpaper) {
			try {
				// Raised first so the wallpaper-changed receiver can clear it.
				awaitingWallpaper = true;
				InputStream stream = getAssets().open(getPhotoAssetPath());
				try {
					WallpaperManager.getInstance(this).setStream(stream);
				} finally {
					// Closed in finally, so the stream is released even when setStream throws.
					stream.close();
				}
			} catch (IOException e) {
				// Lowers the flag again before telling the user the wallpaper was not set.
				awaitingWallpaper = false;
				Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
			}
			// The wallpaper item counts as handled whether or not it succeeded.
			return true;
		}
		// Other items go to the shared handler first and reach the superclass only if it declines
		// them.
		return ActivityUtils.handleOptionsItem(this, menuItem) || super.onOptionsItemSelected(menuItem);
	}

	@Override
	public void onBackPressed() {
		ActivityLifecycleHelper.onActivityBackPressed(this);
		super.onBackPressed();
	}

	@Override
	protected void onStart() {
		super.onStart();
		ActivityLifecycleHelper.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
		ActivityLifecycleHelper.onStop();
	}

	@Override
	protected void onResume() {
		super.onResume();
		ActivityLifecycleHelper.onActivityResumed(this);
	}

	@Override
	protected void onPause() {
		// The helper hears of the pause before the superclass runs, the reverse of onResume's
		// order.
		ActivityLifecycleHelper.onPause();
		ActivityLifecycleHelper.onActivityPaused(this);
		super.onPause();
	}

	@Override
	public void onDestroy() {
		ActivityLifecycleHelper.onActivityDestroyed(this);
		super.onDestroy();
		// Pairs with the registerReceiver call in onCreate.
		unregisterReceiver(wallpaperChangeReceiver);
	}

	// Called by the receiver once the new wallpaper is reported.
	static void onWallpaperApplied(Gallery26391_Content content) {
		content.awaitingWallpaper = false;
	}
}
