/*
 * Pairs a view with an animation as a Runnable, so starting that animation can be handed off and
 * run later.
 */
package com.mivorio.dev302701.app288073;

import android.view.View;
import android.view.animation.Animation;

/**
 * Starts the animation on the view when run.
 */
final class HideAnimationTask implements Runnable
{
	final View view;
	final Animation animation;

	HideAnimationTask(View view, Animation animation)
	{
		this.view = view;
		this.animation = animation;
	}

	@Override
	public final void run()
	{
		this.view.startAnimation(this.animation);
	}
}
