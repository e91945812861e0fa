package com.mivorio.dev302701.app288073;

import android.content.Context;
import android.content.Intent;

import com.actionbarsherlock.app.ActionBar;

/**
 * Starts the activity that activity_classes names at the selected position. The current position
 * does nothing, since the list reports the selection once it is laid out.
 */
final class ActionBarNavigationListener implements ActionBar.OnNavigationListener {

	final Context context;
	final int currentItemPos;
	final ActionBar actionBar;

	ActionBarNavigationListener(Context context, int currentItemPos, ActionBar actionBar) {
		this.context = context;
		this.currentItemPos = currentItemPos;
		this.actionBar = actionBar;
	}

	@Override
	public final boolean onNavigationItemSelected(int itemPosition, long itemId) {
		if (itemPosition == currentItemPos) {
			return false;
		}
		String[] activities = context.getResources().getStringArray(R.array.activity_classes);
		try {
			Intent intent = new Intent(context, Class.forName(context.getPackageName() + "." + activities[itemPosition]));
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			context.startActivity(intent);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		return true;
	}
}
