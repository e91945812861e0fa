/*
 * On a menu click, gets the intent bound to the item id from ShareIntents, using the provider's
 * context and history file, and starts it if one exists.
 */
package com.mivorio.dev302701.app288073;

import android.content.Intent;

import com.actionbarsherlock.view.MenuItem;

final class ShareMenuItemClickListener implements MenuItem.OnMenuItemClickListener
{
	final ShareActionProvider provider;
	
	ShareMenuItemClickListener(ShareActionProvider provider)
	{
		this.provider = provider;
	}
	
	@Override
	public final boolean onMenuItemClick(MenuItem item)
	{
		Intent shareIntent = ShareIntents.get(this.provider.context, this.provider.historyFileName).intentForItem(item.getItemId());
		if (shareIntent != null)
		{
			this.provider.context.startActivity(shareIntent);
		}
		
		// The click counts as handled even when no intent was found.
		return true;
	}
}
