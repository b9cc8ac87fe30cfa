/*
 * Holds one email-client choice for the confirm screen: the resolved activity info used for its
 * icon, a display label, the intent that opens the client, and a preferred flag. It is Parcelable,
 * so it can be written to a Parcel and rebuilt from one. writeToParcel and the Parcel constructor
 * must use the same field order: resolve info, intent, text, then preferred.
 */
package com.selmetec.youla.features.settings.email.presentation;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class ChooserItem implements Parcelable {
	@NonNull
	private final Intent intent;
	private final ResolveInfo resolveInfo;
	private final CharSequence text;
	private final boolean preferred;

	public ChooserItem(@NonNull ResolveInfo resolveInfo, CharSequence text, @NonNull Intent intent, boolean preferred) {
		this.resolveInfo = resolveInfo;
		this.text = text;
		this.intent = intent;
		this.preferred = preferred;
	}

	/**
	 * Loads the icon through the given package manager on every call; nothing is cached in this
	 * object.
	 */
	public Drawable getDrawable(PackageManager packageManager) {
		return resolveInfo.loadIcon(packageManager);
	}

	@NonNull
	public Intent getIntent() {
		return intent;
	}

	public CharSequence getText() {
		return text;
	}

	public boolean isPreferred() {
		return preferred;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(this.resolveInfo, flags);
		dest.writeParcelable(this.intent, flags);
		// The label is written as a plain String, so any styling on the CharSequence is dropped
		// and the rebuilt item holds a String.
		dest.writeString(this.text.toString());
		// The boolean is stored as one byte, 1 or 0, and read back as true for any non-zero byte.
		dest.writeByte(this.preferred ? (byte) 1 : (byte) 0);
	}

	protected ChooserItem(Parcel in) {
		// The reads must follow the write order in writeToParcel exactly, or each field would get
		// another field's data.
		this.resolveInfo = in.readParcelable(ResolveInfo.class.getClassLoader());
		this.intent = in.readParcelable(Intent.class.getClassLoader());
		this.text = in.readString();
		this.preferred = in.readByte() != 0;
	}

	public static final Parcelable.Creator<ChooserItem> CREATOR = new Parcelable.Creator<ChooserItem>() {
		@Override
		public ChooserItem createFromParcel(Parcel source) {
			return new ChooserItem(source);
		}

		@Override
		public ChooserItem[] newArray(int size) {
			return new ChooserItem[size];
		}
	};
}
