/*
 * Holds a list of photo groups for one form entry and counts the photos inside them. The entry
 * counts as filled once any group holds at least one photo, and it never asks for validation.
 * Parceling writes the base item's fields first, then the group list, and the Parcel constructor
 * reads them back in that same order.
 */
package com.selmetec.youla.models.dynamic;

import android.os.Parcel;
import android.os.Parcelable;

import com.selmetec.youla.R;
import com.selmetec.youla.features.dynamic.presentation.model.Photo;
import com.selmetec.youla.features.dynamic.presentation.model.Photos;

import java.util.ArrayList;
import java.util.List;

public class PhotoItem extends AbsDynamicItem {
    private List<Photos> photosList;

    public PhotoItem() {
        this(R.layout.photo_item);
    }

    public PhotoItem(int layout) {
        super(layout);
    }

    public PhotoItem(Parcel in) {
        super(in);
        // readTypedList fills an existing list rather than creating one, so a list must exist
        // before the call.
        if (photosList == null) photosList = new ArrayList<>();
        in.readTypedList(photosList, Photos.CREATOR);
    }

    public static final Parcelable.Creator<PhotoItem> CREATOR = new Parcelable.Creator<PhotoItem>() {
        @Override
        public PhotoItem createFromParcel(Parcel in) {
            return new PhotoItem(in);
        }

        @Override
        public PhotoItem[] newArray(int size) {
            return new PhotoItem[size];
        }
    };

    public List<Photos> getPhotosList() {
        return photosList;
    }

    public void setPhotosList(List<Photos> photosList) {
        this.photosList = photosList;
    }

    /**
     * Sums the sizes of the groups and skips null or empty ones. For groups holding 3, none and 2
     * photos the result is 5. A null or empty photosList gives 0.
     */
    public int getTotalPhotosCount() {
        int count = 0;
        if (photosList != null && !photosList.isEmpty()) {
            for (Photos photos : photosList) {
                List<Photo> list = photos.getPhotos();
                if (list != null && !list.isEmpty()) {
                    count += list.size();
                }
            }
        }
        return count;
    }

    @Override
    public boolean requireValidation() {
        return false;
    }

    @Override public boolean hasValidationErrors() {
        return false;
    }

    @Override public boolean isFilled() {
        // Returns true at the first group that has any photo, so the scan stops early. Null or
        // empty groups are passed over.
        if (photosList != null && !photosList.isEmpty()) {
            for (Photos photos : photosList) {
                List<Photo> list = photos.getPhotos();
                if (list != null && !list.isEmpty()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // This write must stay after the base fields, because the Parcel constructor reads the
        // list only after super(in).
        dest.writeTypedList(photosList);
    }
}
