/*
 * Static helpers shared by the app's activities for ActionBarSherlock setup, list navigation and
 * menu handling. getActivityIndex maps the calling activity to its slot in the activity_classes
 * array, and a caller can pass that slot to setupNavigationList or setNavigationSelection.
 * handleOptionsItem routes menu clicks and uses createLauncherIntent to reach the launcher
 * activity named in resources. Each helper that takes an ActionBar skips its bar calls when the
 * bar is null.
 */
package com.mivorio.dev302701.app288073;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.provider.Settings;
import android.widget.ArrayAdapter;
import android.widget.SpinnerAdapter;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.MenuItem;

import junit.framework.Assert;

final class ActivityUtils {

	/**
	 * Returns the position in activity_classes of the entry whose package-qualified name equals
	 * this context's class, or -1. For example, the entry "Gallery26389" matches
	 * com.mivorio.dev302701.app288073.Gallery26389.
	 */
	static int getActivityIndex(Context context) {
		int itemIndex = -1;
		Resources res = context.getResources();
		String[] activities = res.getStringArray(R.array.activity_classes);
		String className = context.getClass().getName();
		// Entries are relative to the package name, so a class whose package differs from
		// getPackageName() never matches and the result stays -1.
		String pkgPrefix = context.getPackageName() + ".";

		for (int i = 0, len = activities.length; i < len; ++i) {
			String activityClassName = pkgPrefix + activities[i];
			if (className.equals(activityClassName)) {
				itemIndex = i;
				break;
			}
		}
		return itemIndex;
	}
	
	static void setNavigationSelection(ActionBar actionBar, int itemIndex) {
		if (actionBar != null) {
			actionBar.setSelectedNavigationItem(itemIndex);
		}		
	}

	static void setActionBarTitle(ActionBar actionBar, String title) {
		if (actionBar != null) {
			actionBar.setTitle(title);
		}
	}
	
	static void configureActionBar(ActionBar actionBar, boolean showTitle) {
		if (actionBar != null) {
			actionBar.setDisplayShowHomeEnabled(true);
			actionBar.setHomeButtonEnabled(true);
			actionBar.setDisplayShowCustomEnabled(false);
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setDisplayHomeAsUpEnabled(false);
			actionBar.setDisplayShowTitleEnabled(showTitle);
		}
	}

	/**
	 * Returns true when the item was handled: About shows managed dialog id 0, and Home starts the
	 * launcher activity. Any other id, or Home when no launcher intent can be built, returns false
	 * so the caller can pass the item on.
	 */
	static boolean handleOptionsItem(Activity activity, MenuItem item) {
		boolean result = true;
		switch (item.getItemId()) {
		case R.id.about:
			activity.showDialog(0);
			break;
		case android.R.id.home:
			Intent intent = createLauncherIntent(activity);
			if (intent != null) {
				activity.startActivity(intent);
				break;
			}
			// no launcher to go back to: falls through and reports the item as unhandled
		default:
			result = false;
			break;
		}
		
		return result;
	}

	/**
	 * Resolves activity_launcher_name against the package name. Returns null if the name is empty,
	 * the class cannot be loaded (the stack trace is printed), the class is not an Activity, or
	 * the caller already is the launcher, so Home on the launcher itself is left unhandled.
	 */
	private static Intent createLauncherIntent(Context context) {
		Intent intent = null;

		String pkgName = context.getPackageName();
		String className = context.getClass().getName();
		Resources resources = context.getResources();
		String strActivityLauncherName = resources.getString(R.string.activity_launcher_name);
		if (!strActivityLauncherName.equals("")) {
			String activityLauncherClassName = pkgName + "." + strActivityLauncherName;
		
			try {
			    Class clsParent = Activity.class;
			    Class clsLauncher = Class.forName(activityLauncherClassName);
			    if (clsParent.isAssignableFrom(clsLauncher) && !className.equals(clsLauncher.getName())) {
			    	intent = new Intent(context, clsLauncher);
					// CLEAR_TOP closes activities above an existing launcher instance in the task
					// instead of stacking another copy on top.
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			    }
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}
		return intent;
	}

	/**
	 * False when the device's animations are switched off (transition animation scale 0).
	 */
	static boolean isAnimationEnabled(Activity activity) {
		// A missing setting falls back to 1, so animations count as enabled unless the scale is
		// exactly 0.
		return Settings.System.getFloat(activity.getContentResolver(), Settings.System.TRANSITION_ANIMATION_SCALE, 1f) != 0f;
	}

	/**
	 * A negative position fails the JUnit assertion even when the bar is null. The list is filled
	 * from activity_titles, and currentItemPos goes to the ActionBarNavigationListener.
	 */
	static void setupNavigationList(ActionBar actionBar, int currentItemPos) {
		Assert.assertTrue(currentItemPos >= 0);
		if (actionBar != null) {
			Context context = actionBar.getThemedContext();
			SpinnerAdapter adapter = ArrayAdapter.createFromResource(context,
					R.array.activity_titles,
					R.layout.sherlock_spinner_dropdown_item);
			((ArrayAdapter<?>)adapter).setDropDownViewResource(R.layout.sherlock_spinner_dropdown_item);
			actionBar.setNavigationMode(com.actionbarsherlock.app.ActionBar.NAVIGATION_MODE_LIST);
			ActionBar.OnNavigationListener navListener = new ActionBarNavigationListener(context, currentItemPos, actionBar);
			actionBar.setListNavigationCallbacks(adapter, navListener);
		}
	}
}
