/*
 * Caches a grid cell's thumbnail view so recycled cells skip lookups.
 */
package com.mivorio.dev302701.app288073;

import android.widget.ImageView;

final class GridEntryHolder26391 {
	ImageView thumbnail = null;
}
