/*
 * Holds one photo reference as a Uri for a dynamic form, bound to the photo row layout. It can be
 * written to and rebuilt from a Parcel. It counts as filled only when a Uri is set and never
 * reports validation errors.
 */
package com.selmetec.youla.features.dynamic.presentation.adapter;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.selmetec.youla.R;
import com.selmetec.youla.presentation.model.AbsDynamicItem;

import java.io.Serializable;

public class PhotoAdapterItem extends AbsDynamicItem implements Serializable {
	private Uri uri;

	/**
	 * Reads the superclass fields first and then the Uri, the same order writeToParcel writes
	 * them. Changing one order without the other breaks restoring.
	 */
	public PhotoAdapterItem(Parcel in) {
		super(in);
		uri = in.readParcelable(Uri.class.getClassLoader());
	}

	public PhotoAdapterItem(Uri uri) {
		super(R.layout.dynamic_adapter_photo);
		this.uri = uri;
	}

	/**
	 * The string is turned into a Uri with Uri.parse. A URL that is not well formed still gives a
	 * Uri, and isFilled still returns true for it.
	 */
	public PhotoAdapterItem(String url) {
		super(R.layout.dynamic_adapter_photo);
		this.uri = Uri.parse(url);
	}

	public Uri getUri() {
		return uri;
	}

	public void setUri(Uri uri) {
		this.uri = uri;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeParcelable(uri, flags);
	}

	public static final Parcelable.Creator<PhotoAdapterItem> CREATOR = new Parcelable.Creator<PhotoAdapterItem>() {
		@Override
		public PhotoAdapterItem createFromParcel(Parcel in) {
			return new PhotoAdapterItem(in);
		}

		@Override
		public PhotoAdapterItem[] newArray(int size) {
			return new PhotoAdapterItem[size];
		}
	};

	@Override
	public boolean requireValidation() {
		return false;
	}

	@Override
	public boolean isFilled() {
		return uri != null;
	}

	@Override
	public boolean hasValidationErrors() {
		return false;
	}
}
