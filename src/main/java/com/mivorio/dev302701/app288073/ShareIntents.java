package com.mivorio.dev302701.app288073;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The share intent of one share history name and the activities that take it, in the order the
 * package manager lists them.
 */
final class ShareIntents implements Readiness
{
	private static final Map byName = new HashMap();

	private PackageManager packageManager;
	private Intent intent;

	static ShareIntents get(Context context, String name)
	{
		ShareIntents intents = (ShareIntents) byName.get(name);
		if (intents == null)
		{
			intents = new ShareIntents();
			byName.put(name, intents);
		}
		intents.packageManager = context.getApplicationContext().getPackageManager();
		return intents;
	}

	final void setIntent(Intent intent)
	{
		this.intent = intent;
	}

	final List activities()
	{
		return intent == null ? Collections.EMPTY_LIST : packageManager.queryIntentActivities(intent, 0);
	}

	/**
	 * The share intent aimed at the activity at that index, or null.
	 */
	final Intent intentForItem(int index)
	{
		List activities = activities();
		if (index >= activities.size())
		{
			return null;
		}
		ActivityInfo info = ((ResolveInfo) activities.get(index)).activityInfo;
		Intent chosen = new Intent(intent);
		chosen.setComponent(new ComponentName(info.packageName, info.name));
		return chosen;
	}

	@Override
	public final boolean isReady()
	{
		return !activities().isEmpty();
	}
}
