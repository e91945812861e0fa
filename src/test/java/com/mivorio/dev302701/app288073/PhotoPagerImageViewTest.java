/*
 * Drives PhotoPagerImageView with synthetic MotionEvents and checks its fitted rect, scale and
 * side after layout, double tap, pinch, drag and fling. setUp gives every test a fresh view
 * holding its bitmap before layout, and it counts click and long-click callbacks. Tests call
 * layOut first, except where pre-layout state is checked. send builds each event from a shared
 * down time plus an offset, and idle advances Robolectric's paused main looper so that posted
 * gesture callbacks and animations run.
 */
package com.mivorio.dev302701.app288073;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A 800x400 bitmap in a 400x400 view: fitted at (0, 100, 400, 300), maxZoom 8. The animations
 * time themselves with System.currentTimeMillis, which Robolectric leaves on the wall clock while
 * its paused looper keeps SystemClock still: idle() reruns their reposts until the wall clock
 * reaches the end, and the last frame lands exactly on the target.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoPagerImageViewTest {
	private PhotoPagerImageView view;
	/**
	 * Counted by the listeners set in setUp; JUnit builds a new instance for each test, so both
	 * start at zero.
	 */
	private int clicks;
	private int longClicks;

	@Before
	public void setUp() {
		view = new PhotoPagerImageView(RuntimeEnvironment.getApplication());
		// The bitmap is set while the view is still unmeasured, which the first test relies on.
		view.setImageBitmapReset(Bitmap.createBitmap(800, 400, Bitmap.Config.RGB_565));
		view.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) { clicks++; }
		});
		view.setOnLongClickListener(new View.OnLongClickListener() {
			public boolean onLongClick(View v) { longClicks++; return true; }
		});
	}

	private void layOut() {
		// EXACTLY 400 on both axes gives the 400x400 view that the fitted numbers assume.
		int spec = View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY);
		view.measure(spec, spec);
		view.layout(0, 0, 400, 400);
	}

	private static void idle(long ms) {
		// Runs every message due within ms of the paused looper's clock; idle(0) runs only what is
		// already due.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** Dispatches an event at downTime + dt, with a pointer at each (x, y) pair. */
	private void send(long downTime, long dt, int action, float... xy) {
		// Each (x, y) pair becomes one pointer, whose id equals its index.
		int n = xy.length / 2;
		MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
		for (int i = 0; i < n; i++) {
			props[i] = new MotionEvent.PointerProperties();
			props[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
			coords[i].pressure = 1F;
		}
		// All events of a gesture share downTime, and the event time is downTime + dt; meta state,
		// buttons, device, edge flags, source and flags are all 0, and precision is 1.
		view.dispatchTouchEvent(MotionEvent.obtain(downTime, downTime + dt, action, n, props, coords, 0, 0, 1F, 1F, 0, 0, 0, 0));
	}

	private void doubleTap(float x, float y) {
		long t = SystemClock.uptimeMillis();
		send(t, 0, MotionEvent.ACTION_DOWN, x, y);
		send(t, 50, MotionEvent.ACTION_UP, x, y);
		// The second tap starts 150 ms after the first, close enough to count as a double tap.
		send(t + 150, 0, MotionEvent.ACTION_DOWN, x, y);
		send(t + 150, 50, MotionEvent.ACTION_UP, x, y);
		idle(0);
	}

	/** Drags one finger from (x, y) by (dx, dy) in two 10 ms steps; a fast end flings. */
	private void drag(float x, float y, float dx, float dy, long upAfter) {
		long t = SystemClock.uptimeMillis();
		send(t, 0, MotionEvent.ACTION_DOWN, x, y);
		send(t, 10, MotionEvent.ACTION_MOVE, x + dx / 2, y + dy / 2);
		send(t, 20, MotionEvent.ACTION_MOVE, x + dx, y + dy);
		// The repeated MOVE after upAfter ms at the same spot sets the velocity seen at UP: a 1000
		// ms pause leaves none, so there is no fling, while 10 ms keeps the drag fast enough to
		// fling.
		send(t, 20 + upAfter, MotionEvent.ACTION_MOVE, x + dx, y + dy);
		send(t, 20 + upAfter, MotionEvent.ACTION_UP, x + dx, y + dy);
		idle(0);
	}

	private void assertRect(float left, float top, float right, float bottom) {
		RectF r = view.getBitmapRect();
		assertEquals(left, r.left, 0.01F);
		assertEquals(top, r.top, 0.01F);
		assertEquals(right, r.right, 0.01F);
		assertEquals(bottom, r.bottom, 0.01F);
	}

	@Test
	public void bitmapGivenBeforeLayoutShowsFittedOnceLaidOut() {
		assertNull(view.getDrawable());
		assertNull(view.getBitmapRect());
		layOut();
		assertRect(0F, 100F, 400F, 300F);
		assertEquals(Side.LEFT, view.getSide());
	}

	@Test
	public void doubleTapZoomsInAboutTheTapThenStepsBackToOne() {
		layOut();
		doubleTap(100F, 200F);
		// The first step goes from 1 to 1 + maxZoom / 3 = 11/3 ≈ 3.667, and left = 100 - 100 *
		// 3.667 ≈ -266.67 keeps x 100 fixed. The next taps go to maxZoom 8 and then back to 1.
		assertEquals(1F + 8F / 3F, view.getScale(), 0.001F);
		// The tapped point stays under the finger.
		assertEquals(100F - 100F * (1F + 8F / 3F), view.getBitmapRect().left, 0.01F);
		doubleTap(100F, 200F);
		assertEquals(8F, view.getScale(), 0.001F);
		doubleTap(100F, 200F);
		assertEquals(1F, view.getScale(), 0.001F);
		assertRect(0F, 100F, 400F, 300F);
	}

	@Test
	public void pinchScalesBySpanRatioWithinBoundsAndHoldsOffTapAndLongPress() {
		layOut();
		long t = SystemClock.uptimeMillis();
		send(t, 0, MotionEvent.ACTION_DOWN, 150F, 200F);
		// The second finger arrives at pointer index 1, so the starting span is 100. The moves
		// widen it to 150 and then 200, which gives scale 1.5 and then 2.
		send(t, 10, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 150F, 200F, 250F, 200F);
		send(t, 20, MotionEvent.ACTION_MOVE, 125F, 200F, 275F, 200F);
		send(t, 30, MotionEvent.ACTION_MOVE, 100F, 200F, 300F, 200F);
		assertEquals(2F, view.getScale(), 0.001F);
		// Both fingers stay down past the long-press delay, yet longClicks is still 0 when checked
		// later.
		idle(1000);
		// A span of 2400 would mean 24x, but the scale is capped at maxZoom 8.
		send(t, 1010, MotionEvent.ACTION_MOVE, -1000F, 200F, 1400F, 200F);
		assertEquals(view.getMaxZoom(), view.getScale(), 0.001F);
		// A span of 2 would mean 0.02x, but the scale stops at its 0.9 floor, below the fitted
		// scale 1.
		send(t, 1020, MotionEvent.ACTION_MOVE, 199F, 200F, 201F, 200F);
		assertEquals(0.9F, view.getScale(), 0.001F);
		send(t, 1030, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 199F, 200F, 201F, 200F);
		send(t, 1040, MotionEvent.ACTION_UP, 199F, 200F);
		idle(1000);
		assertEquals(0, longClicks);
		assertEquals(0, clicks);
		// A new touch clears the pinch's hold on long press.
		t = SystemClock.uptimeMillis();
		send(t, 0, MotionEvent.ACTION_DOWN, 200F, 200F);
		// Held 1000 ms without a second finger, the touch fires one long click.
		idle(1000);
		send(t, 1000, MotionEvent.ACTION_UP, 200F, 200F);
		assertEquals(1, longClicks);
		t = SystemClock.uptimeMillis();
		send(t, 0, MotionEvent.ACTION_DOWN, 200F, 200F);
		send(t, 50, MotionEvent.ACTION_UP, 200F, 200F);
		// The click is checked only after idling, giving any delayed single-tap handling time to
		// run.
		idle(1000);
		assertEquals(1, clicks);
	}

	@Test
	public void dragPansZoomedImageWithinBoundsAndNotAtScaleOne() {
		layOut();
		// At scale 1 the drag leaves the fitted rect where it was.
		drag(200F, 200F, -100F, -50F, 1000);
		assertRect(0F, 100F, 400F, 300F);
		// Zooming to 2 about the centre gives (-200, 0, 600, 400). Neither horizontal edge touches
		// the view, so the side is NONE.
		view.zoomTo(2F, 200F, 200F);
		assertEquals(Side.NONE, view.getSide());
		// The image fills the view's height, so only x moves.
		drag(200F, 200F, -50F, -30F, 1000);
		// The 50 px left drag moves left from -200 to -250, and the 30 px vertical part is
		// dropped.
		assertRect(-250F, 0F, 550F, 400F);
		drag(200F, 200F, -1000F, 0F, 1000);
		// A 1000 px drag is clamped once the right edge reaches 400, which gives left -400 and
		// side RIGHT.
		assertRect(-400F, 0F, 400F, 400F);
		assertEquals(Side.RIGHT, view.getSide());
	}

	@Test
	public void flingMovesZoomedImageAndEndsWithinBounds() {
		layOut();
		view.zoomTo(2F, 200F, 200F);
		// The short pause turns the 40 px drag into a fling; the fling animation runs during
		// drag's idle(0) and stops at the right-edge clamp.
		drag(300F, 200F, -40F, 0F, 10);
		assertRect(-400F, 0F, 400F, 400F);
	}
}
