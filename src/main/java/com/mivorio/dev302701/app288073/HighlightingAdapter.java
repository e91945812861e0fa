/*
 * DashboardAdapter whose rows get the dash_list_selector_holo_light background after the parent
 * adapter builds them.
 */
package com.mivorio.dev302701.app288073;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public final class HighlightingAdapter extends DashboardAdapter
{
	public HighlightingAdapter(Context context) { super(context); }

	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		View view = super.getView(position, convertView, parent);
		// A null row from the parent is returned as is.
		if (view != null)
		{
			view.setBackgroundResource(R.drawable.dash_list_selector_holo_light);
		}
		
		return view;
	}
}
