/*
 * Holds a grid cell's thumbnail view so it is looked up once per inflated cell.
 */
package com.mivorio.dev302701.app288073;

import android.widget.ImageView;

final class GridViewHolder {
	ImageView thumbnail = null;
}
