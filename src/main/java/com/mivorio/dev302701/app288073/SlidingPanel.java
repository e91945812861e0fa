/*
 * Animates its own visibility: setShown slides the panel in from just below its bottom edge or out
 * again, over 300 ms. The shown flag goes into the saved state, and a restore applies it without
 * animating.
 */
package com.mivorio.dev302701.app288073;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

/**
 * Slides in from and out to its bottom edge. Its shown state is kept over a restore.
 */
public class SlidingPanel extends LinearLayout {

	private boolean shown;

	public SlidingPanel(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Starts from the layout's own visibility, so a panel declared gone counts as hidden and
		// its first setShown(true) animates.
		shown = getVisibility() == VISIBLE;
	}

	final void setShown(boolean show) {
		// A repeated request does nothing, so a running slide is not restarted.
		if (show != shown) {
			shown = show;
			// Y runs from 1, one panel height down, to 0 when showing, and the reverse when
			// hiding; X stays at 0.
			Animation slide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
					Animation.RELATIVE_TO_SELF, show ? 1f : 0f, Animation.RELATIVE_TO_SELF, show ? 0f : 1f);
			slide.setDuration(300);
			if (show) {
				// Made visible before the slide so it is seen moving in; when hiding it stays
				// visible while sliding out, and the end of the slide goes to
				// HideSlidingPanelListener.
				setVisibility(VISIBLE);
			} else {
				slide.setAnimationListener(new HideSlidingPanelListener(this));
			}
			startAnimation(slide);
		}
	}

	@Override
	protected Parcelable onSaveInstanceState() {
		SavedState state = new SavedState(super.onSaveInstanceState());
		state.shown = shown;
		return state;
	}

	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		SavedState saved = (SavedState) state;
		super.onRestoreInstanceState(saved.getSuperState());
		shown = saved.shown;
		// Applied directly with no animation, so a restored panel appears at once in its saved
		// state.
		setVisibility(shown ? VISIBLE : GONE);
	}

	public static class SavedState extends BaseSavedState {
		public static final Parcelable.Creator CREATOR = new SavedStateCreator();

		boolean shown;

		SavedState(Parcelable superState) {
			super(superState);
		}

		SavedState(Parcel in) {
			super(in);
			// The flag travels as an int, 1 for shown; it must be read in the same place
			// writeToParcel writes it, after the superclass's part.
			shown = in.readInt() != 0;
		}

		@Override
		public void writeToParcel(Parcel out, int flags) {
			super.writeToParcel(out, flags);
			out.writeInt(shown ? 1 : 0);
		}
	}
}
