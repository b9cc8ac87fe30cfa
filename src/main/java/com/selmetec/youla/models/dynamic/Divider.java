/*
 * Item with no content of its own, drawn with the divider layout by default. It parcels only the
 * base fields and never needs or fails validation.
 */
package com.selmetec.youla.models.dynamic;

import android.os.Parcel;
import android.os.Parcelable;

import com.selmetec.youla.R;

public class Divider extends AbsDynamicItem {

    public Divider() {
        this(R.layout.divider);
    }

    public Divider(int viewType) {
        super(viewType);
    }

    /**
     * Nothing to read beyond the base fields, which matches the inherited writeToParcel.
     */
    public Divider(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<Divider> CREATOR = new Parcelable.Creator<Divider>() {
        @Override
        public Divider createFromParcel(Parcel in) {
            return new Divider(in);
        }

        @Override
        public Divider[] newArray(int size) {
            return new Divider[size];
        }
    };

    @Override
    public boolean hasValidationErrors() {
        return false;
    }

    @Override
    public boolean requireValidation() {
        return false;
    }
}
