/*
 * A dynamic list item holding one photo Uri, rendered with the dynamic_adapter_photo layout. The
 * item is filled whenever the Uri is not null, and it never asks for validation or reports errors.
 * It is parcelled as the base fields followed by the Uri, and the Parcel constructor reads them
 * back in that order.
 */
package com.selmetec.youla.adapters.baseadapter;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.selmetec.youla.R;
import com.selmetec.youla.models.dynamic.AbsDynamicItem;

import java.io.Serializable;

public class PhotoAdapterItem extends AbsDynamicItem implements Serializable {

    public static final Parcelable.Creator<PhotoAdapterItem> CREATOR = new Parcelable.Creator<PhotoAdapterItem>() {
        public PhotoAdapterItem createFromParcel(Parcel parcel) {
            return new PhotoAdapterItem(parcel);
        }

        public PhotoAdapterItem[] newArray(int size) {
            return new PhotoAdapterItem[size];
        }
    };

    private Uri mUri;

    public PhotoAdapterItem(Uri uri){
        super(R.layout.dynamic_adapter_photo);
        mUri = uri;
    }

    /**
     * A photo given by its address, as the sample rows of DynamicDummy list them.
     */
    public PhotoAdapterItem(String url){
        // Uri.parse does not check the format, so any string produces a Uri and the item counts as
        // filled.
        this(Uri.parse(url));
    }

    public PhotoAdapterItem(Parcel parcel){
        super(parcel);
        // Must be read after super(parcel), matching writeToParcel, which writes the base fields
        // before the Uri.
        mUri = parcel.readParcelable(Uri.class.getClassLoader());
    }

    public Uri getUri(){
        return mUri;
    }

    @Override
    public boolean isFilled() {
        return mUri != null;
    }

    @Override
    public boolean hasValidationErrors() {
        return false;
    }

    @Override
    public boolean requireValidation() {
        return false;
    }

    // region parcelable
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(mUri, flags);
    }
    // endregion

}
