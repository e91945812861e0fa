/*
 * Plain holder for one ImageView reference, null until it is assigned.
 */
package com.mivorio.dev302701.app288073;

import android.widget.ImageView;

final class ImageViewHolder {
	ImageView imageView = null;
}
