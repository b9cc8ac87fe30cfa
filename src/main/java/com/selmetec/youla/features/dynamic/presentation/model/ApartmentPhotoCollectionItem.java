/*
 * Apartment parameter row that also carries a list of photo entries and is drawn with its own
 * collection layout. It inherits the parent's fields and its enabled-based filled check. Its
 * parcel form is the parent's data followed by the photo list.
 */
package com.selmetec.youla.features.dynamic.presentation.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selmetec.youla.R;
import com.selmetec.youla.features.dynamic.presentation.adapter.PhotoAdapterItem;

import java.util.ArrayList;
import java.util.List;

public class ApartmentPhotoCollectionItem extends ApartmentParamItem {

    private List<PhotoAdapterItem> photoUrls;

    public ApartmentPhotoCollectionItem() {
        this(R.layout.dynamic_adapter_apartment_photo_collection_item);
    }

    public ApartmentPhotoCollectionItem(int viewType) {
        super(viewType);
    }

    public List<PhotoAdapterItem> getPhotoUrls() {
        return photoUrls;
    }

    public void setPhotoUrls(List<PhotoAdapterItem> photoUrls) {
        this.photoUrls = photoUrls;
    }

    @Override
    public boolean isFilled() {
        return isEnabled();
    }

    /*
     * Parcelable
     */
    public static final Parcelable.Creator<ApartmentPhotoCollectionItem> CREATOR = new Parcelable.Creator<ApartmentPhotoCollectionItem>() {
        @Override
        public ApartmentPhotoCollectionItem createFromParcel(Parcel parcel) {
            return new ApartmentPhotoCollectionItem(parcel);
        }

        @Override
        public ApartmentPhotoCollectionItem[] newArray(int i) {
            return new ApartmentPhotoCollectionItem[i];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        // A count is written before the typed list, so the reader must consume that int first, or
        // every later read would be shifted.
        parcel.writeInt(photoUrls != null ? photoUrls.size() : 0);
        parcel.writeTypedList(photoUrls);
    }

    public ApartmentPhotoCollectionItem(Parcel in) {
        super(in);
        // photoUrls is always null at this point, so a fresh list is created for readTypedList to
        // fill. The extra count is read and dropped because readTypedList reads the length that
        // writeTypedList stored.
        if (photoUrls == null) {
            photoUrls = new ArrayList<>();
        }
        in.readInt();
        in.readTypedList(photoUrls, PhotoAdapterItem.CREATOR);
    }
}
