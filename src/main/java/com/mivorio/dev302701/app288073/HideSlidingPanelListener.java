/*
 * Hides a SlidingPanel by setting it to GONE when the animation ends; start and repeat are
 * ignored, and the panel is held by a strong reference.
 */
package com.mivorio.dev302701.app288073;

import android.view.animation.Animation;

final class HideSlidingPanelListener implements Animation.AnimationListener
{
	final SlidingPanel panel;

	HideSlidingPanelListener(SlidingPanel panel)
	{
		this.panel = panel;
	}

	@Override
	public final void onAnimationEnd(Animation a)
	{
		this.panel.setVisibility(SlidingPanel.GONE);
	}

	@Override
	public final void onAnimationRepeat(Animation a) { }
	@Override
	public final void onAnimationStart(Animation a) { }
}
