/*
 * Thumbnail grid for one gallery's photos, with the action bar's navigation list set to this
 * screen. The grid's column count and cell size are computed from the display in onCreate. Taps go
 * to ThumbnailClickListener26389. A long press opens a context menu whose group id picks the
 * action (1 wallpaper, 3 share) and whose item id carries the grid position. onContextItemSelected
 * decodes both and finds the asset through getPhotoAssetPath. Before Gingerbread the wallpaper is
 * streamed straight from assets. From Gingerbread on, copyPhotoToPictures copies the photo to a
 * public pictures folder, and the MediaStore entry is handed to an ATTACH_DATA chooser. If no
 * activity takes that chooser, the code falls back to the direct stream. isSettingWallpaper is
 * raised during each attempt and cleared by onWallpaperSet or on failure.
 */
package com.mivorio.dev302701.app288073;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.ContextMenu;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Gallery26389 extends SherlockActivity {
	IndexGridAdapter26389 galleryAdapter;

	/**
	 * -1 means not yet resolved. onCreate fills it from ActivityUtils, and onStart uses it to
	 * select the navigation entry.
	 */
	int activityIndex = -1;
	private int defaultActivityIndex = -1;
	/**
	 * Evaluated once, when the activity object is constructed.
	 */
	private boolean canSetWallpaper = (!DeviceCapabilities.isWallpaperUnsupported());
	private boolean canShare = true;

	boolean isSettingWallpaper = false;

	private final BroadcastReceiver wallpaperChangeReceiver = new WallpaperResultReceiver26389(this);

	/**
	 * Pixel size of a grid cell. It stays 0 until onCreate computes it, and is package-visible for
	 * other classes.
	 */
	int galleryItemSize = 0;
	private int numGridColumns = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.photo_index_gallery26389);

		IntentFilter intentFilter = new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED);
		registerReceiver(wallpaperChangeReceiver, intentFilter);
		
		if (activityIndex == -1) {
			activityIndex = ActivityUtils.getActivityIndex(this);
		}

		final ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			ActivityUtils
					.configureActionBar(actionBar, false);
			ActivityUtils.setupNavigationList(actionBar, activityIndex);
		}
		
		final GridView gridview = (GridView) findViewById(R.id.gridview);
		if (gridview != null) {
						Display display = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
			// The starting cell size is a third of the shorter screen side.
			galleryItemSize = Math.min((display.getWidth()/3),(display.getHeight()/3));

			// Integer division; the next line rounds the count up when the width does not divide
			// evenly.
			numGridColumns = (display.getWidth()/galleryItemSize);
			if(numGridColumns < (double)display.getWidth()/galleryItemSize) {	numGridColumns++;}
			// Example at 800x1280: min(266, 426) = 266, 800/266 = 3, but 3 < 3.0075, so 4 columns.
			// The cell is 800/4 - 4 = 196. At 720x1280 the division is exact: 3 columns of 236.
			galleryItemSize = (display.getWidth()/numGridColumns)-4;

				galleryAdapter = new IndexGridAdapter26389(this, this);
			
			gridview.setNumColumns(numGridColumns);
			gridview.setAdapter(galleryAdapter);

			// The context menu is registered only if it will contain at least one item.
			if (canSetWallpaper || canShare) {
				registerForContextMenu(gridview);
			}

			

			gridview.setOnItemClickListener(new ThumbnailClickListener26389(this));
		}
		
		ActivityLifecycleHelper.onActivityCreated(this, (LinearLayout)this.findViewById(R.id.contentLayout));
		AnalyticsHelper.initialize(this);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		final Dialog dialog;
		
		switch (id) {
		case 0:
			dialog = DialogFactory.createDialog(this);
			break;
		default:
			dialog = super.onCreateDialog(id);
			break;
		}
		return dialog;
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
	}

	/**
	 * Returns "" when the array entry at this position is empty, and every caller checks for that
	 * before using the path. The position must be within the array.
	 */
	private String getPhotoAssetPath(int position) {
		String assetPath = "";

		String[] galleryDefaultPhotos = getResources().getStringArray(R.array.Gallery26389_photo_files);

		if (!"".equals(galleryDefaultPhotos[position])) {
			assetPath = "Gallery26389/" + "gallery_288073_302701_26389"+"/"+galleryDefaultPhotos[position];
		}

		return assetPath;
	}
	
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		
		menu.setHeaderTitle(R.string.photo_context_menu_title);
		// The cast holds because the menu is registered on the GridView, which supplies adapter
		// menu info.
		AdapterView.AdapterContextMenuInfo adapterContextMenuInfo = (AdapterView.AdapterContextMenuInfo) menuInfo;
		if (canSetWallpaper ) {
			// The item id is the pressed grid position, and onContextItemSelected reads it back as
			// the photo index.
			menu.add(1, adapterContextMenuInfo.position, 0, R.string.photo_context_menu_wallpaper);
		}
		
		if (canShare) {
			menu.add(3, adapterContextMenuInfo.position, 0, R.string.photo_context_menu_share);
		}
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		boolean handled = false;
		
		int position = item.getItemId();
		// An item id of -1 is not one of this menu's positions, so the superclass handles it.
		if (position == -1) {
			handled = super.onContextItemSelected(item);
		} else {
			switch (item.getGroupId()) {
			case 1:
				if (canSetWallpaper) {
					
					// Older platforms: the wallpaper is set directly from the asset stream.
					if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
					String assetPath = getPhotoAssetPath(position); // for asset access via stream
					if (assetPath != "") {
						try {
							// Raised before setStream so the wallpaper-changed receiver can clear
							// it.
							isSettingWallpaper = true;
							InputStream stream = getResources().getAssets().open(assetPath);
							try {
								WallpaperManager.getInstance(this).setStream(stream);
							} finally {
								stream.close();
							}

						} catch (IOException e) {
							isSettingWallpaper = false;
							Toast.makeText(Gallery26389.this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
						}
					}
					}
					else {
					
					
					if (canSetWallpaper) {
					String assetPath = getPhotoAssetPath(position); // for asset access via stream
					if (assetPath != "") {
					
					// Newer platforms: the photo is first copied to shared storage so another app
					// can open it through MediaStore.
					Uri photoUri = copyPhotoToPictures(position, canSetWallpaper);
					if (photoUri == null) {
						Toast.makeText(Gallery26389.this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
					} else {

					// The absolute path is what MediaStore keeps in its DATA column, and the query
					// below matches on that.
					String filename = (new File(photoUri.getPath())).getAbsolutePath();

					Uri mediaUri = null;
					// Looks for an existing MediaStore row for this exact file path.
					Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[] { MediaStore.Images.Media._ID }, MediaStore.Images.Media.DATA + "=? ", new String[] { filename }, null);
					if (cursor != null && cursor.moveToFirst()) {
						int id = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media._ID));
						mediaUri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + id);
					} else {
						// With no row found, a new one is inserted holding only the path, provided
						// the copy exists. The scan broadcast sent after copying may not have
						// finished yet.
						File file = new File(filename);
						if (file.exists()) {
							ContentValues values = new ContentValues();
							values.put(MediaStore.Images.Media.DATA, filename);
							mediaUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
						}
					}
					if (cursor != null) {
						cursor.close();
					}

					if (mediaUri != null) {
						// ATTACH_DATA lets the user pick which app uses the image, for example as
						// wallpaper. The "mimeType" extra repeats the type for handlers that read
						// it from the extras.
						Intent setAsIntent = new Intent(Intent.ACTION_ATTACH_DATA);
						setAsIntent.setDataAndType(mediaUri, "image/*");
						setAsIntent.putExtra("mimeType", "image/*");
						Intent chooserIntent = Intent.createChooser(setAsIntent, getString(R.string.set_as_chooser_title));
						// NEW_TASK starts the chooser in a task of its own.
						chooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						try {
                        	startActivity(chooserIntent);
                    	} catch (android.content.ActivityNotFoundException ex) {
							// No activity handles the chooser, so the code falls back to streaming
							// the asset into WallpaperManager, as the older-platform branch does.
							if (assetPath != "") {
								try {
									try{
							isSettingWallpaper = true;
							InputStream stream = getResources().getAssets().open(assetPath);
							try {
								WallpaperManager.getInstance(this).setStream(stream);
							} finally {
								stream.close();
							}

						} catch (IOException e) {
							isSettingWallpaper = false;
							Toast.makeText(Gallery26389.this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
						} } catch (NullPointerException e) {
						}
						}
						}
					}
					}// END IF copied
					}// END IF != ""
					} // END IF canSetWallpaper
					}// END new way (else)
					
				} // END IF canSetWallpaper
				// The item counts as handled whether or not the wallpaper was set.
				handled = true;
				break;
			// No item in this class's context menu uses group 2; it is consumed without any
			// action.
			case 2:
				handled = true;
				break;
			case 3: // share
				if (canShare) {
					Intent shareIntent = null;
					if (canShare) {
						Intent sendIntent = new Intent(Intent.ACTION_SEND);					
						sendIntent.setType("image/jpeg");
						
						String assetPath = getPhotoAssetPath(position);
						if (assetPath != "") {
							
							
							// A content URI on the file asset provider, so the receiving app reads
							// the asset without a copy being made.
							Uri photoUri = Uri.parse("content://"+ "com.mivorio.dev302701.app288073.provider.FileAssetProvider/" + assetPath);

							sendIntent.putExtra(Intent.EXTRA_STREAM, photoUri);
							shareIntent = Intent.createChooser(sendIntent, getString(R.string.share_using));
						}
					}
					
					// Stays null when the asset path is empty, and then nothing is started.
					if (shareIntent != null) {
						startActivity(shareIntent);
					}
				}
				handled = true;
				break;
			default:
				handled = super.onContextItemSelected(item);
				break;
			}
		}
		
		return handled;
	}

	private static String uniqueFilePath(String dirname, String basename, String extension) {
		String filename = basename+extension;
		File file = new File(dirname, filename);
		int n = 0;
		while (file.exists()) {
			++n;
			filename = basename+n+extension;
			file = new File(dirname, filename);
		}
		return "file://" + dirname + File.separator + filename;
	}

	/**
	 * Copies in 8 KB blocks and closes the input, then the output. An IOException from copying or
	 * closing is printed and rethrown to the caller.
	 */
	private static void copyAssetToFile(AssetFileDescriptor src, File dst) throws IOException {
		InputStream in = null;
		OutputStream out = null;
		try {
			byte[] buf = new byte[8192];
			in = new BufferedInputStream(src.createInputStream());
			out = new BufferedOutputStream(new FileOutputStream(dst));

			int len;
			while ((len = in.read(buf)) != -1) {
				out.write(buf, 0, len);
			}
		} catch (IOException e) {
			e.printStackTrace();
			throw e;
		} finally {
			try {
				if (in != null) {
					in.close();
				}
				if (out != null) {
					out.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
				throw e;
			}
		}
	}

	private Uri copyPhotoToPictures(int position, boolean asWallpaper) {
		Uri photoUri = null;
		File file = null;

		String assetFilename = getPhotoAssetPath(position);

		if (assetFilename != "") {
			// Parsed as a Uri only to take its last path segment, the file name.
			Uri assetUri = Uri.parse(assetFilename);
			if (assetUri != null) {
				String basename = assetUri.getLastPathSegment();
				String extension = basename.substring(basename.lastIndexOf("."));
					if (asWallpaper) {
						if (basename != null && !"".equals(basename)) {
							extension = basename.substring(basename.lastIndexOf("."));
							basename = "wallpaper";
						} else {
							basename = "wallpaper";
							extension = ".jpg";
						}
					} else if (basename == null || "".equals(basename)) {
							basename = "image";
							extension = ".jpg";
					}	

					File picturesDirectory;
					// Both branches end in the same subfolder under Pictures. The public-directory
					// call is used only on platforms that have it.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
						picturesDirectory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), File.separator+"Gambar Kata Lucu Romantis");
					} else {
						picturesDirectory = new File(Environment.getExternalStorageDirectory() + File.separator + "Pictures" + File.separator+"Gambar Kata Lucu Romantis");
					}
					
					// mkdirs also creates any missing parent folders.
					if (!picturesDirectory.exists()) {
						picturesDirectory.mkdirs();
					}

					String destinationFilename = picturesDirectory.getAbsolutePath();
					
					if (destinationFilename != null) {
						// A fresh name keeps earlier copies from being overwritten.
						destinationFilename = uniqueFilePath(destinationFilename, basename, extension);
					}
					if (destinationFilename != null) {
						photoUri = Uri.parse(destinationFilename);
						if(photoUri != null) {
							file = new File(photoUri.getPath());
						}
					}
					
				if (file != null) {
					try {
						AssetManager assets = this.getResources().getAssets();
						// openFd throws an IOException for an asset stored compressed in the
						// package; like a copy failure, that ends in a null return.
						AssetFileDescriptor fd = assets.openFd(assetFilename);
						copyAssetToFile(fd, file);
						
						// Asks the media scanner to index the new file so it shows up in
						// MediaStore.
						Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, photoUri);
						sendBroadcast(mediaScanIntent);
						
					} catch (IOException e) {
						e.printStackTrace();
						photoUri = null;
					}
				}
			}
		}
		return photoUri;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getSupportMenuInflater();
		
		if (inflater != null) {
			inflater.inflate(R.menu.default_options_menu, menu);
		}
    	
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(com.actionbarsherlock.view.MenuItem menuItem) {
		// ActivityUtils gets the item first; the superclass sees it only if ActivityUtils returns
		// false.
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
		// Re-selects this screen's navigation entry on every start, using the index resolved in
		// onCreate.
		ActivityUtils.setNavigationSelection(getSupportActionBar(), activityIndex);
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
		ActivityLifecycleHelper.onPause();
		ActivityLifecycleHelper.onActivityPaused(this);
		super.onPause();
	}
	
	@Override
	public void onDestroy() {
		ActivityLifecycleHelper.onActivityDestroyed(this);
		super.onDestroy();
		// Mirrors the registration in onCreate.
		unregisterReceiver(wallpaperChangeReceiver);
	}

	/**
	 * Called by WallpaperResultReceiver26389 once the change is reported, ending the pending state
	 * raised before each attempt.
	 */
	static void onWallpaperSet(Gallery26389 gallery) {
		gallery.isSettingWallpaper = false;
	}
}
