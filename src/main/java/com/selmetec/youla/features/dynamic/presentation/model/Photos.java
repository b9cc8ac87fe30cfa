/*
 * Named, tagged group of Photo objects handled as one dynamic item. It skips validation and can
 * report whether any of its photos is flagged as main.
 */
package com.selmetec.youla.features.dynamic.presentation.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selmetec.youla.presentation.model.AbsDynamicItem;

import java.util.ArrayList;
import java.util.List;

public class Photos extends AbsDynamicItem {

	/**
	 * Starts as an empty list so hasMainPhoto and parceling work before setPhotos is called;
	 * setPhotos can replace it.
	 */
	private List<Photo> photos = new ArrayList<>();
	private String title;
	private String tag;

	public Photos(int definedViewType) {
		super(definedViewType);
	}

	@Override
	public boolean hasValidationErrors() {
		return false;
	}

	@Override
	public boolean requireValidation() {
		return false;
	}

	public List<Photo> getPhotos() {
		return photos;
	}

	public String getTag() {
		return tag;
	}

	public String getTitle() {
		return title;
	}

	public boolean hasMainPhoto() {
		for(Photo photo : photos) {
			// Returns at the first photo marked main; an empty group gives false.
			if(photo.isMain()) {
				return true;
			}
		}

		return false;
	}

	public void setPhotos(List<Photo> photos) {
		this.photos = photos;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(title);
		dest.writeString(tag);
		dest.writeTypedList(photos);
	}

	private Photos(Parcel in) {
		super(in);
		title = in.readString();
		tag = in.readString();

		// The field initializer has already run after super(in), so photos normally holds the
		// empty list that readTypedList fills.
		if (photos == null) {
			photos = new ArrayList<>();
		}
		in.readTypedList(photos, Photo.CREATOR);
	}

	public static final Parcelable.Creator<Photos> CREATOR = new Parcelable.Creator<Photos>() {
		@Override
		public Photos createFromParcel(Parcel source) {
			return new Photos(source);
		}

		@Override
		public Photos[] newArray(int size) {
			return new Photos[size];
		}
	};

}
