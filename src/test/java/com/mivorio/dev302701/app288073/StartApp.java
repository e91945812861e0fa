/*
 * Launches the app's launcher activity under Robolectric and prints its action-bar title, whether
 * list navigation is on, and the title and subtitle of each dashboard row.
 */
package com.mivorio.dev302701.app288073;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as its host does: the launcher activity under Robolectric, then prints its
 * screen. Not part of the default test run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// The activity class comes from the package manager's launch intent, so whatever the
		// manifest marks as launcher is started.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// setup() takes the activity through create, start and resume, so the dashboard list is
		// populated before it is read.
		Activity screen = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
		// The cast requires the launcher activity to be a SherlockActivity.
		ActionBar bar = ((SherlockActivity) screen).getSupportActionBar();
		System.out.println("Title: " + bar.getTitle());
		System.out.println("Navigation: " + (bar.getNavigationMode() == ActionBar.NAVIGATION_MODE_LIST ? "list" : "none"));
		ListView list = (ListView) screen.findViewById(R.id.dashboard_list);
		// getChildCount counts only the row views the list has laid out, which is not necessarily
		// every adapter item.
		for (int i = 0; i < list.getChildCount(); i++) {
			TextView title = (TextView) list.getChildAt(i).findViewById(R.id.dashboard_title);
			TextView subtitle = (TextView) list.getChildAt(i).findViewById(R.id.dashboard_subtitle);
			System.out.println("Row " + (i + 1) + ": " + title.getText() + " - " + subtitle.getText());
		}
	}
}
