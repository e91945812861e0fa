package com.mivorio.dev302701.app288073;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

	@Test
	public void rowsShowTitlesAndTapOpensGallery() {
		Dashboard dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();
		ListView list = (ListView) dashboard.findViewById(R.id.dashboard_list);
		assertEquals(5, list.getChildCount());
		TextView title = (TextView) list.getChildAt(1).findViewById(R.id.dashboard_title);
		assertEquals("Gallery 2", title.getText().toString());
		list.performItemClick(list.getChildAt(2), 2, 2);
		Intent next = shadowOf(dashboard).getNextStartedActivity();
		assertEquals(Gallery26389.class.getName(), next.getComponent().getClassName());
	}
}
