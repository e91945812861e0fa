/*
 * Builds the share submenu afresh each time it opens, from the activities that ShareIntents lists
 * for the history name share_history.xml. setShareIntent stores the intent in that same shared
 * entry, so the next opening lists that intent's handlers.
 */
package com.mivorio.dev302701.app288073;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;

import com.actionbarsherlock.view.ActionProvider;
import com.actionbarsherlock.view.SubMenu;

import java.util.List;

/**
 * A share item whose submenu lists the activities that take the share intent. An item's id is
 * its index in ShareIntents.
 */
public class ShareActionProvider extends ActionProvider
{
	final Context context;
	final String historyFileName = "share_history.xml";
	final Readiness readiness;

	public ShareActionProvider(Context context)
	{
		super(context);
		this.context = context;
		// get returns one shared object per name, so readiness sees any intent set later; it
		// reports not ready until an intent is set.
		readiness = ShareIntents.get(context, historyFileName);
	}

	@Override
	public View onCreateActionView()
	{
		// Returning null gives no custom view, so the item opens its submenu like a plain menu
		// item.
		return null;
	}

	@Override
	public boolean hasSubMenu()
	{
		return true;
	}

	@Override
	public void onPrepareSubMenu(SubMenu subMenu)
	{
		// Clearing first keeps repeated openings from stacking duplicate entries.
		subMenu.clear();
		PackageManager pm = context.getPackageManager();
		List activities = ShareIntents.get(context, historyFileName).activities();
		for (int i = 0; i < activities.size(); i++)
		{
			ResolveInfo info = (ResolveInfo) activities.get(i);
			// Id and order are both i, so entries keep the package manager's order, and each entry
			// takes its label and icon from that activity.
			subMenu.add(0, i, i, info.loadLabel(pm))
					.setIcon(info.loadIcon(pm))
					.setOnMenuItemClickListener(new ShareMenuItemClickListener(this));
		}
	}

	public void setShareIntent(Intent intent)
	{
		ShareIntents.get(context, historyFileName).setIntent(intent);
	}
}
