package com.mivorio.dev302701.app288073;

import android.app.Activity;
import android.widget.LinearLayout;

/**
 * Stand-in for the app's bridge to its ad services, which are not rebuilt here. It shows the
 * disabled banner and does nothing on the other lifecycle events.
 */
final class ActivityLifecycleHelper {

	static void onActivityCreated(Activity activity, LinearLayout layout) {
		new DisabledFooterPanel().show(activity, layout, ActionHandler.NONE);
	}

	static void onActivityBackPressed(Activity activity) {}

	static void onStart() {}

	static void onStop() {}

	static void onActivityResumed(Activity activity) {}

	static void onPause() {}

	static void onActivityPaused(Activity activity) {}

	static void onActivityDestroyed(Activity activity) {}
}
