/*
 * Apartment parameter item that also holds a list of photo entries and uses the photo collection
 * layout. Parceling appends the photo list after everything ApartmentParamItem writes. The Parcel
 * constructor reads the list back into a freshly created list.
 */
package com.selmetec.youla.models.dynamic;

import android.os.Parcel;
import android.os.Parcelable;

import com.selmetec.youla.R;
import com.selmetec.youla.adapters.baseadapter.PhotoAdapterItem;

import java.util.ArrayList;
import java.util.List;

public class ApartmentPhotoCollectionItem extends ApartmentParamItem {
    public static final Parcelable.Creator<ApartmentPhotoCollectionItem> CREATOR = new Parcelable.Creator<ApartmentPhotoCollectionItem>() {
        @Override
        public ApartmentPhotoCollectionItem createFromParcel(Parcel in) {
            return new ApartmentPhotoCollectionItem(in);
        }

        @Override
        public ApartmentPhotoCollectionItem[] newArray(int size) {
            return new ApartmentPhotoCollectionItem[size];
        }
    };
    /**
     * Null when the item is built with the no-argument or view-type constructor until setPhotoUrls
     * is called. After the Parcel constructor it is a non-null list.
     */
    private List<PhotoAdapterItem> mPhotoUrls;

    public ApartmentPhotoCollectionItem() {
        this(R.layout.dynamic_adapter_apartment_photo_collection_item);
    }

    public ApartmentPhotoCollectionItem(int viewType) {
        super(viewType);
    }

    public ApartmentPhotoCollectionItem(String text, String desc, boolean enabled, List<PhotoAdapterItem> data) {
        super(R.layout.dynamic_adapter_apartment_photo_collection_item);
        setText(text);
        setDesc(desc);
        setEnabled(enabled);
        mPhotoUrls = data;
    }

    public ApartmentPhotoCollectionItem(Parcel in) {
        super(in);
        // The field has no initializer and is still null when super(in) returns, so this always
        // creates the list that readTypedList fills.
        if (mPhotoUrls == null) {
            mPhotoUrls = new ArrayList<>();
        }
        in.readTypedList(mPhotoUrls, PhotoAdapterItem.CREATOR);
    }

    public List<PhotoAdapterItem> getPhotoUrls() {
        return mPhotoUrls;
    }

    public void setPhotoUrls(List<PhotoAdapterItem> data) {
        mPhotoUrls = data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeTypedList already writes the size read back by readTypedList
        dest.writeTypedList(mPhotoUrls);
    }

    /**
     * Same rule as the parent: filled means enabled, however many photos are held.
     */
    @Override
    public boolean isFilled() {
        return isEnabled();
    }
}
