/*
 * Caches a dashboard row's title, subtitle and thumbnail views, kept in the row's tag.
 */
package com.mivorio.dev302701.app288073;

import android.widget.ImageView;
import android.widget.TextView;

final class DashboardViewHolder {
	TextView title = null;
	TextView subtitle = null;
	ImageView thumbnail = null;
	int index = 0;
}
