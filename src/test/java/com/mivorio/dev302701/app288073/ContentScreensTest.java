/*
 * Robolectric tests that drive the gallery content screens through their pager, photo pages, info
 * panel, wallpaper item and share submenu. Each test opens a screen with an index_position extra
 * and reaches page fragments through the pager adapter. It runs posted work and animations by
 * idling the main looper's shadow. Touch helpers feed synthetic MotionEvents so that gestures pass
 * through the real detectors, and assertPhoto polls because photos load on another thread.
 */
package com.mivorio.dev302701.app288073;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.actionbarsherlock.internal.view.menu.MenuBuilder;
import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.view.SubMenu;

import java.io.IOException;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ContentScreensTest {

	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * setup() runs the activity through create, start, resume and visible, so its pager and pages
	 * exist before the test reads them.
	 */
	private <T extends Activity> ActivityController<T> open(Class<T> screen, int position) {
		// index_position picks the page the screen opens at.
		Intent intent = new Intent(app, screen).putExtra("index_position", position);
		return Robolectric.buildActivity(screen, intent).setup();
	}

	private static PhotoViewPager pager(Activity screen) {
		return (PhotoViewPager) screen.findViewById(R.id.pager);
	}

	private static PhotoPagerImageView photo(Fragment page) {
		return (PhotoPagerImageView) page.getView().findViewById(R.id.photo);
	}

	private static String text(Fragment page, int id) {
		return ((TextView) page.getView().findViewById(id)).getText().toString();
	}

	private static int panel(Fragment page) {
		return page.getView().findViewById(R.id.panel).getVisibility();
	}

	// Runs the panel's slide animation to its end.
	private static void idle() {
		// One second of fake time is longer than the panel's 300 ms slide, so the slide's end
		// listener has run before any visibility is read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	// Waits for the loader thread's delivery, then checks the shown bitmap is the asset's.
	private void assertPhoto(String asset, PhotoPagerImageView photo) throws Exception {
		// Polls up to 300 times with a 10 ms sleep, about three seconds in all. Each pass idles
		// the main looper so that a delivery posted from the loader thread runs, and the loop
		// stops as soon as a drawable is set.
		for (int i = 0; i < 300 && photo.getDrawable() == null; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// sameAs compares size, config and every pixel with a fresh decode of the asset.
		assertTrue(decode(asset).sameAs(((BitmapDrawable) photo.getDrawable()).getBitmap()));
	}

	private Bitmap decode(String asset) throws IOException {
		return BitmapFactory.decodeStream(app.getAssets().open(asset));
	}

	private static void touch(View view, int action, long down, long time, float x, float y) {
		// obtain takes down time, event time, action, x, y and meta state 0; recycle hands the
		// event back to the pool once it is dispatched.
		MotionEvent event = MotionEvent.obtain(down, time, action, x, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	private static void drag(View view, float dx) {
		long t = SystemClock.uptimeMillis();
		float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
		touch(view, MotionEvent.ACTION_DOWN, t, t, x, y);
		// Ten moves 10 ms apart spread dx evenly, so 40 moves 4 px a step, which gives the pager's
		// slop check and velocity tracker a real drag; the up follows at 110 ms.
		for (int i = 1; i <= 10; i++) {
			touch(view, MotionEvent.ACTION_MOVE, t, t + 10 * i, x + dx * i / 10, y);
		}
		touch(view, MotionEvent.ACTION_UP, t, t + 110, x + dx, y);
		// Lets the pager finish settling before the caller reads its page.
		idle();
	}

	@Test
	public void opensAtPositionWithItsPhotoTitleAndCaption() throws Exception {
		// Position 1 is the second photo, hence photo_2 and index 1 in the title and caption
		// arrays.
		Gallery26388_Content screen = open(Gallery26388_Content.class, 1).get();
		assertEquals(1, pager(screen).getCurrentItem());
		Fragment page = ((PhotoPagerAdapter26388) pager(screen).getAdapter()).getFragment(1);
		assertPhoto("Gallery26388/gallery_288073_302701_26388/photo_2.jpg", photo(page));
		assertEquals(screen.getResources().getStringArray(R.array.Gallery26388_photo_titles)[1], text(page, R.id.title));
		assertEquals(screen.getResources().getStringArray(R.array.Gallery26388_photo_captions)[1], text(page, R.id.caption));
		assertEquals(View.VISIBLE, panel(page));
	}

	@Test
	public void swipeShowsTheNextPhoto() throws Exception {
		Gallery26389_Content screen = open(Gallery26389_Content.class, 0).get();
		// With the default offscreen limit of one, moving to page 1 first makes the pager create
		// page 2's fragment.
		pager(screen).setCurrentItem(1);
		pager(screen).setCurrentItem(2);
		Fragment page = ((PhotoPagerAdapter26389) pager(screen).getAdapter()).getFragment(2);
		assertPhoto("Gallery26389/gallery_288073_302701_26389/photo_3.jpg", photo(page));
		assertEquals(screen.getResources().getStringArray(R.array.Gallery26389_photo_titles)[2], text(page, R.id.title));
	}

	@Test
	public void tapHidesAndShowsTheInfoOfLivePagesAndNewPagesFollow() {
		Gallery26390_Content screen = open(Gallery26390_Content.class, 0).get();
		PhotoPagerAdapter26390 adapter = (PhotoPagerAdapter26390) pager(screen).getAdapter();
		// The tap reaches the activity through the click listener the page set. The test expects
		// overlayVisible to turn false and both live pages, 0 and its neighbour 1, to hide their
		// panels.
		photo(adapter.getFragment(0)).performClick();
		idle();
		assertFalse(screen.overlayVisible);
		assertEquals(View.GONE, panel(adapter.getFragment(0)));
		assertEquals(View.GONE, panel(adapter.getFragment(1)));

		// Page 2 is created only now, and its panel starts gone, so a new page follows the current
		// setting.
		pager(screen).setCurrentItem(2, false);
		assertEquals(View.GONE, panel(adapter.getFragment(2)));
		photo(adapter.getFragment(2)).performClick();
		idle();
		// Page 0 is outside page 2's offscreen range, so only 1 and 2 are checked.
		assertEquals(View.VISIBLE, panel(adapter.getFragment(1)));
		assertEquals(View.VISIBLE, panel(adapter.getFragment(2)));

		// Page 0 comes back from the state saved while it was hidden.
		pager(screen).setCurrentItem(1, false);
		assertEquals(View.VISIBLE, panel(adapter.getFragment(0)));
	}

	@Test
	public void setAsWallpaperSetsTheShownPhotoAndTheBroadcastClearsTheFlag() throws Exception {
		Gallery26391_Content screen = open(Gallery26391_Content.class, 2).get();
		// The test expects the wallpaper item's handler to set the shown photo and to raise
		// awaitingWallpaper until the change broadcast arrives.
		assertTrue(shadowOf(screen).clickMenuItem(R.id.wallpaper));
		assertTrue(screen.awaitingWallpaper);
		// The shadow WallpaperManager keeps the bitmap it was given for the system flag; position
		// 2 is photo_3.
		Bitmap set = shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM);
		assertTrue(decode("Gallery26391/gallery_288073_302701_26391/photo_3.jpg").sameAs(set));

		screen.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
		// Idling delivers the broadcast, after which a toast and a cleared flag are expected.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(screen.getString(R.string.wallpaper_set_successfully), ShadowToast.getTextOfLatestToast());
		assertFalse(screen.awaitingWallpaper);
	}

	@Test
	public void shareSubmenuListsTargetsAndStartsOneWithTheShownPhoto() {
		ComponentName target = new ComponentName("com.example.mail", "com.example.mail.Send");
		shadowOf(app.getPackageManager()).addActivityIfNotPresent(target);
		// Registers one activity that takes ACTION_SEND for image/jpeg, so the share query finds
		// exactly that activity.
		IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		try {
			filter.addDataType("image/jpeg");
		} catch (IntentFilter.MalformedMimeTypeException e) {
			// addDataType declares a checked exception; rethrowing it as an AssertionError fails
			// the test if it is ever thrown.
			throw new AssertionError(e);
		}
		shadowOf(app.getPackageManager()).addIntentFilterForActivity(target, filter);

		Gallery26387_Content screen = open(Gallery26387_Content.class, 1).get();
		// The test builds the menu itself and passes it straight to onCreateOptionsMenu, so it can
		// reach the items.
		MenuBuilder menu = new MenuBuilder(screen);
		screen.onCreateOptionsMenu(menu);
		MenuItem share = menu.findItem(R.id.share);
		assertTrue(share.isVisible());
		// Performing the share item prepares its submenu through the provider, which fills it from
		// the registered activity.
		menu.performIdentifierAction(R.id.share, 0);
		SubMenu targets = share.getSubMenu();
		assertEquals(1, targets.size());
		// With no label registered, the entry's title falls back to the activity's class name.
		assertEquals("com.example.mail.Send", targets.getItem(0).getTitle().toString());

		// Item id 0 is the first listed activity, so this starts the share intent aimed at it.
		targets.performIdentifierAction(0, 0);
		Intent sent = shadowOf(screen).getNextStartedActivity();
		assertEquals(target, sent.getComponent());
		assertEquals(Intent.ACTION_SEND, sent.getAction());
		// The stream URI is the provider's authority followed by the page's asset path, so
		// position 1 gives photo_2.jpg.
		assertEquals(Uri.parse("content://com.mivorio.dev302701.app288073.provider.FileAssetProvider/Gallery26387/gallery_288073_302701_26387/photo_2.jpg"),
				sent.getParcelableExtra(Intent.EXTRA_STREAM));

		pager(screen).setCurrentItem(2);
		targets.performIdentifierAction(0, 0);
		// After paging to 2 the same entry shares photo_3, so the shared photo follows the shown
		// page and is not fixed when the menu was built.
		assertTrue(shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("photo_3.jpg"));
	}

	// A double tap zooms the photo in first.
	@Test
	public void zoomedPhotoPansInsteadOfPagingUntilItsEdge() throws Exception {
		Gallery26388_Content screen = open(Gallery26388_Content.class, 1).get();
		PhotoViewPager pager = pager(screen);
		PhotoPagerImageView photo = photo(((PhotoPagerAdapter26388) pager.getAdapter()).getFragment(1));
		assertPhoto("Gallery26388/gallery_288073_302701_26388/photo_2.jpg", photo);
		long t = SystemClock.uptimeMillis();
		float x = photo.getWidth() / 2f, y = photo.getHeight() / 2f;
		// Two 50 ms taps that start 150 ms apart fall within the double-tap window, so the gesture
		// detector reads them as one double tap.
		touch(photo, MotionEvent.ACTION_DOWN, t, t, x, y);
		touch(photo, MotionEvent.ACTION_UP, t, t + 50, x, y);
		touch(photo, MotionEvent.ACTION_DOWN, t + 150, t + 150, x, y);
		touch(photo, MotionEvent.ACTION_UP, t + 150, t + 200, x, y);
		// Runs the zoom animation posted by the double tap.
		idle();
		// Once zoomed, the image is wider than the view, which is the condition under which the
		// pager gives drags to the photo.
		assertTrue(photo.getBitmapRect().width() > photo.getWidth());

		float left = photo.getBitmapRect().left;
		// A 40 px drag to the right pans the image: the page stays the same and the image's left
		// edge moves.
		drag(pager, 40);
		assertEquals(1, pager.getCurrentItem());
		assertNotEquals(left, photo.getBitmapRect().left, 0.5f);

		// Keeps panning right, at most 20 times, until the image's left edge reaches the view's.
		for (int i = 0; i < 20 && photo.getSide() != Side.LEFT; i++) {
			drag(pager, 40);
		}
		assertEquals(Side.LEFT, photo.getSide());
		assertEquals(1, pager.getCurrentItem());
		// With the left edge in view, the pager takes this 200 px drag and pages back to 0.
		drag(pager, 200);
		assertEquals(0, pager.getCurrentItem());
	}

	@Test
	public void infoSettingSurvivesRecreate() {
		ActivityController<Gallery26389_Content> controller = open(Gallery26389_Content.class, 1);
		Gallery26389_Content screen = controller.get();
		// Hides the info on page 1 before the activity is rebuilt.
		photo(((PhotoPagerAdapter26389) pager(screen).getAdapter()).getFragment(1)).performClick();
		idle();

		// recreate saves state, destroys the activity and builds a new one, which must keep both
		// the page and the hidden info.
		screen = controller.recreate().get();
		PhotoPagerAdapter26389 adapter = (PhotoPagerAdapter26389) pager(screen).getAdapter();
		assertEquals(1, pager(screen).getCurrentItem());
		assertEquals(View.GONE, panel(adapter.getFragment(1)));
		// No idle is needed here: showing makes the panel visible at once, before its slide
		// starts.
		photo(adapter.getFragment(1)).performClick();
		assertEquals(View.VISIBLE, panel(adapter.getFragment(1)));
	}
}
