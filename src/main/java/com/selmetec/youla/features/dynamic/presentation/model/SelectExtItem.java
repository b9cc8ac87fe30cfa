/*
 * SelectItem variant that also stores a request URL; its parcel form is the parent's data followed
 * by that URL.
 */
package com.selmetec.youla.features.dynamic.presentation.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selmetec.youla.R;

public class SelectExtItem extends SelectItem {

	private String requestUrl;

	public SelectExtItem() {
		this(R.layout.select_ext_item);
	}

	public String getRequestUrl() {
		return requestUrl;
	}

	public void setRequestUrl(String requestUrl) {
		this.requestUrl = requestUrl;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		// Appended after SelectItem's own data, so the Parcel constructor must read it only after
		// super(in).
		dest.writeString(requestUrl);
	}

	public SelectExtItem(Parcel in) {
		super(in);
		requestUrl = in.readString();
	}

	public SelectExtItem(int resId) {
		super(resId);
	}

	public static final Parcelable.Creator<SelectExtItem> CREATOR = new Parcelable.Creator<SelectExtItem>() {
		@Override
		public SelectExtItem createFromParcel(Parcel source) {
			return new SelectExtItem(source);
		}

		@Override
		public SelectExtItem[] newArray(int size) {
			return new SelectExtItem[size];
		}
	};
}
