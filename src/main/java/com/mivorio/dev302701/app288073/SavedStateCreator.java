/*
 * Parcelable creator that rebuilds SlidingPanel.SavedState from a Parcel and allocates SavedState
 * arrays of the requested size.
 */
package com.mivorio.dev302701.app288073;

import android.os.Parcel;
import android.os.Parcelable;

final class SavedStateCreator implements Parcelable.Creator
{
	@Override
	public final Object createFromParcel(Parcel in)
	{
		return new SlidingPanel.SavedState(in);
	}
	
	@Override
	public final Object[] newArray(int size)
	{
		return new SlidingPanel.SavedState[size];
	}
}
