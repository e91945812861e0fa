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
	final Context c;
	final String d = "share_history.xml";
	final Readiness e_2;

	public ShareActionProvider(Context context)
	{
		super(context);
		c = context;
		e_2 = ShareIntents.get(context, d);
	}

	@Override
	public View onCreateActionView()
	{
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
		subMenu.clear();
		PackageManager pm = c.getPackageManager();
		List activities = ShareIntents.get(c, d).activities();
		for (int i = 0; i < activities.size(); i++)
		{
			ResolveInfo info = (ResolveInfo) activities.get(i);
			subMenu.add(0, i, i, info.loadLabel(pm))
					.setIcon(info.loadIcon(pm))
					.setOnMenuItemClickListener(new ShareMenuItemClickListener(this));
		}
	}

	public void setShareIntent(Intent intent)
	{
		ShareIntents.get(c, d).setIntent(intent);
	}
}
