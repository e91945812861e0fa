/*
 * Lists the galleries in a ListView and, on a tap, turns the row's entry in activity_classes into
 * a class under the app's package name and starts it. The adapter is built once in onCreate, given
 * the activity again after a configuration change, and recycled before the activity is destroyed.
 */
package com.mivorio.dev302701.app288073;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockActivity;

/**
 * The launcher: one row per gallery; a tap opens the activity that activity_classes names.
 */
public class Dashboard extends SherlockActivity implements AdapterView.OnItemClickListener {
	private HighlightingAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dashboard);

		adapter = new HighlightingAdapter(this);
		ListView list = (ListView) findViewById(R.id.dashboard_list);
		list.setAdapter(adapter);
		list.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String[] activities = getResources().getStringArray(R.array.activity_classes);
		try {
			// Row entry Gallery26387 becomes the package name plus ".Gallery26387"; a name with no
			// matching class only prints the trace, so the tap opens nothing.
			startActivity(new Intent(this, Class.forName(getPackageName() + "." + activities[position])));
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		adapter.updateResources(this);
	}

	@Override
	public void onDestroy() {
		// Recycling runs before super.onDestroy, while the adapter still exists.
		adapter.recycle();
		super.onDestroy();
	}
}
