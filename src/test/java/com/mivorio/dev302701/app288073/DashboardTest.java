package com.mivorio.dev302701.app288073;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

	static ImageView thumbnail(ListView list, int row) {
		return (ImageView) list.getChildAt(row).findViewById(R.id.dashboard_thumbnail);
	}

	@Test
	public void rowsShowTitlesSubtitlesAndThumbnailsAndTapOpensGallery() throws Exception {
		Dashboard dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();
		ListView list = (ListView) dashboard.findViewById(R.id.dashboard_list);
		assertEquals(5, list.getChildCount());
		View row = list.getChildAt(1);
		assertEquals("Gallery 2", ((TextView) row.findViewById(R.id.dashboard_title)).getText().toString());
		assertEquals("Circle, square and triangle", ((TextView) row.findViewById(R.id.dashboard_subtitle)).getText().toString());
		GalleryIndexTest.awaitImage(thumbnail(list, 4));

		list.performItemClick(row, 1, 1);
		Intent next = shadowOf(dashboard).getNextStartedActivity();
		assertEquals(Gallery26388.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void thumbnailsLoadedOnceComeFromTheFileCacheAtOnce() throws Exception {
		ListView first = (ListView) Robolectric.buildActivity(Dashboard.class).setup().get().findViewById(R.id.dashboard_list);
		for (int i = 0; i < 5; i++) {
			GalleryIndexTest.awaitImage(thumbnail(first, i));
		}
		ListView second = (ListView) Robolectric.buildActivity(Dashboard.class).setup().get().findViewById(R.id.dashboard_list);
		assertNotNull(thumbnail(second, 3).getDrawable());
		assertEquals(null, thumbnail(second, 3).getTag());
	}
}
