/*
 * An AnimatedBanner that does nothing: it binds no view, createView returns null, the layout id is
 * 0, isEnabled is false, and show returns false without using the activity, parent or handler.
 */
package com.mivorio.dev302701.app288073;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class DisabledLoadPanel extends AnimatedBanner
{
	@Override
	protected final boolean bindView(View view) { return false; }

	@Override
	public final View createView(LayoutInflater inflater) { return null; }

	@Override
	protected final int getLayoutId() { return 0; }

	@Override
	protected final boolean isEnabled() { return false; }

	@Override
	public final boolean show(
			Activity activity, 
			ViewGroup parent, 
			ActionHandler hideDirection) { return false; }
}
