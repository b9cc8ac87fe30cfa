/*
 * Form item that groups several Photos sections and reports whether any of them holds a photo. It
 * never reports validation errors and does not ask for validation. isFilled and
 * getTotalPhotosCount both walk photosList, skipping null or empty groups.
 */
package com.selmetec.youla.features.dynamic.presentation.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selmetec.youla.R;
import com.selmetec.youla.presentation.model.AbsDynamicItem;

import java.util.ArrayList;
import java.util.List;

public class PhotoItem extends AbsDynamicItem {

	private List<Photos> photosList;

	public PhotoItem() {
		this(R.layout.photo_item);
	}

	@Override
	public boolean hasValidationErrors() {
		return false;
	}

	@Override
	public boolean isFilled() {
		// Returns true as soon as one group has a photo; a null or empty list, or one whose groups
		// are all empty, gives false.
		if (photosList != null && !photosList.isEmpty()) {
			for (Photos targetPhotos : photosList) {
				List<Photo> photos = targetPhotos.getPhotos();
				if (photos != null && !photos.isEmpty()) {
					return true;
				}
			}
		}

		return false;
	}

	@Override
	public boolean requireValidation() {
		return false;
	}

	public List<Photos> getPhotosList() {
		return photosList;
	}

	public int getTotalPhotosCount() {
		int concatenatedPhotosCount = 0;

		if (photosList != null && !photosList.isEmpty()) {
			for (Photos targetPhotos : photosList) {
				List<Photo> photos = targetPhotos.getPhotos();
				if (photos != null && !photos.isEmpty()) {
					// For example, groups of 2, 0 and 3 photos give a total of 5.
					concatenatedPhotosCount += photos.size();
				}
			}
		}

		return concatenatedPhotosCount;
	}

	public void setPhotosList(List<Photos> photosList) {
		this.photosList = photosList;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeTypedList(photosList);
	}

	public PhotoItem(int idResLayout) {
		super(idResLayout);
	}

	public PhotoItem(Parcel in) {
		super(in);
		// The field has no initializer, so an empty list is created here for readTypedList to
		// fill.
		if (photosList == null) {
			photosList = new ArrayList<>();
		}

		in.readTypedList(photosList, Photos.CREATOR);
	}

	public static final Parcelable.Creator<PhotoItem> CREATOR = new Parcelable.Creator<PhotoItem>() {
		@Override
		public PhotoItem createFromParcel(Parcel source) {
			return new PhotoItem(source);
		}

		@Override
		public PhotoItem[] newArray(int size) {
			return new PhotoItem[size];
		}
	};
}
