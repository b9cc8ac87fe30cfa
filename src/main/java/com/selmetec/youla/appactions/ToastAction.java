/*
 * Carries a message string alongside the YAction base fields. It can only be built from a Parcel,
 * where the message is read right after those fields.
 */
package com.selmetec.youla.appactions;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class ToastAction extends YAction implements Parcelable {

	private final String message;

	public static final Parcelable.Creator<ToastAction> CREATOR = new Parcelable.Creator<ToastAction>() {
		@Override
		public ToastAction createFromParcel(Parcel in) {
			return new ToastAction(in);
		}

		@Override
		public ToastAction[] newArray(int size) {
			return new ToastAction[size];
		}
	};

	protected ToastAction(Parcel in) {
		super(in);
		message = in.readString();
	}

	@NonNull
	public String getMessage() {
		return message;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		// Appended last so the Parcel constructor, which reads it after super(in), finds it at the
		// same position.
		dest.writeString(this.message);
	}

	@Override
	public int describeContents() {
		return 0;
	}
}
