/*
 * Share visibility is the provider's readiness result, or false when no readiness is set.
 */
package com.mivorio.dev302701.app288073;

final class ShareVisibilityListener implements ShareVisibility
{
	final ShareActionProvider provider;
	
	ShareVisibilityListener(ShareActionProvider provider)
	{
		this.provider = provider;
	}
	
	@Override
	public final boolean isVisible()
	{
		// A null readiness counts as not visible.
		boolean result = false;
		if (this.provider.readiness != null)
		{
			result = this.provider.readiness.isReady();
		}
		
		return result;
	}
}
