package com.mivorio.dev302701.app288073;

import android.content.Context;

/**
 * Stand-in for the app's analytics service, which is not rebuilt here: it records nothing.
 */
final class AnalyticsHelper {

	static void initialize(Context context) {}
}
