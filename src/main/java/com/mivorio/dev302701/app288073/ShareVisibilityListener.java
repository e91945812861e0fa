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
		// A null e_2 counts as not visible.
		boolean result = false;
		if (this.provider.e_2 != null)
		{
			Readiness readiness = this.provider.e_2;
			ShareActionProvider provider = this.provider;
			result = readiness.isReady();
		}
		
		return result;
	}
}
