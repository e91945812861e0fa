/*
 * Sets a view to GONE when an animation ends, holding the view only weakly so the listener does
 * not keep it alive; start and repeat events are ignored.
 */
package com.mivorio.dev302701.app288073;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

final class HideAfterAnimationListener implements Animation.AnimationListener
{
	final WeakReference viewRef;
	final int endVisibility;

	public HideAfterAnimationListener(View view)
	{
		this.viewRef = new WeakReference(view);
		this.endVisibility = View.GONE;
	}

	@Override
	public final void onAnimationEnd(Animation a)
	{
		// The view may already have been collected; then the end event has no effect.
		View view = (View)this.viewRef.get();
		if (view != null) view.setVisibility(this.endVisibility);
	}

	@Override
	public final void onAnimationRepeat(Animation a) { }
	@Override
	public final void onAnimationStart(Animation a) { }
}
