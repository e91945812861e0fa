/*
 * Base class for an inflatable banner whose layout, enabled state and view binding come from
 * subclasses. show builds the view through createView and adds it to the given parent. For an UP
 * or DOWN direction, when ActivityUtils.isAnimationEnabled allows it, show also builds a 500 ms
 * accelerating slide by one full height of the view and posts a task holding the view and that
 * animation to run 20 seconds later. The attach, detach and resume hooks are empty here so
 * subclasses can override them.
 */
package com.mivorio.dev302701.app288073;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public abstract class AnimatedBanner {

	ViewHost host;
	boolean shown = false;

	/**
	 * Returns null when the banner is disabled, the inflater is null or inflation gives nothing;
	 * the view is inflated without a root and stays detached until show adds it.
	 */
	public View createView(LayoutInflater inflater) {
		View view = null;

		int layoutId = getLayoutId();
		if (isEnabled() && inflater != null) {
			view = inflater.inflate(layoutId, null);

			if (view != null) {
				bindView(view);
			}
		}
		return view;
	}
	
	protected void onAttach(Activity act) {
		// default implementation does nothing
	}

	protected void onDetach(Activity act) {
		// default implementation does nothing
	}

	protected abstract boolean bindView(View view);

	protected abstract int getLayoutId();
	
	protected void onResume(Activity act) {
		
	}
	
	protected abstract boolean isEnabled();

	public boolean show(Activity act, ViewGroup parent, ActionHandler hideDirection) {
		boolean result = false;

		if (act != null && parent != null) {
			result = false;
			View container = createView(act.getLayoutInflater());
			if (container != null) {
				result = true;
				parent.addView(container);
				switch (hideDirection) {
				case NONE: 
					break;
				case UP: 
					if (ActivityUtils.isAnimationEnabled(act)) {
						// A new Handler binds to the calling thread's Looper, so these branches
						// need show to be called on a Looper thread such as the UI thread.
						Handler handler = new Handler();
						TranslateAnimation anim = new TranslateAnimation(
								Animation.RELATIVE_TO_SELF, 0f, 
								Animation.RELATIVE_TO_SELF, 0f, 
								Animation.RELATIVE_TO_SELF, 0f, 
								Animation.RELATIVE_TO_SELF, -1f);
						anim.setDuration(500);
						anim.setInterpolator(new AccelerateInterpolator(1.0f));
						anim.setAnimationListener(new HideAfterAnimationListener(container));
						// apply the animation after a delay
						handler.postDelayed(
								new HideAnimationTask(container, anim),
								20000);
					}	
					break;
				case DOWN: 
					if (ActivityUtils.isAnimationEnabled(act)) {
						Handler handler = new Handler();
						TranslateAnimation anim = new TranslateAnimation(
								Animation.RELATIVE_TO_SELF, 0f, 
								Animation.RELATIVE_TO_SELF, 0f, 
								Animation.RELATIVE_TO_SELF, 0f, 
								Animation.RELATIVE_TO_SELF, 1f);
						anim.setDuration(500);
						anim.setInterpolator(new AccelerateInterpolator(1.0f));
						anim.setAnimationListener(new HideAfterAnimationListener(container));
						// apply the animation after a delay
						handler.postDelayed(
								new HideAnimationTask(container, anim),
								20000);
					}

					break;
				}
			}
		}
		return result;
	}
}
