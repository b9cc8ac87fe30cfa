/*
 * Parcelable creator for MainAction that rebuilds one through its Parcel constructor and allocates
 * typed arrays.
 */
package com.selmetec.youla.activities.main;

import android.os.Parcel;
import android.os.Parcelable;

final class MainAction$1 implements Parcelable.Creator<MainAction> {
	@Override
	public MainAction createFromParcel(Parcel in) {
		return new MainAction(in);
	}

	@Override
	public MainAction[] newArray(int size) {
		return new MainAction[size];
	}
}
