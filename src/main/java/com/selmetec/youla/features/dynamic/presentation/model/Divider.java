/*
 * Data-less list item that only selects a divider layout: R.layout.divider by default, or any
 * layout id passed in. It never requires validation or reports errors, and its parcel form is only
 * what the base class writes.
 */
package com.selmetec.youla.features.dynamic.presentation.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selmetec.youla.R;
import com.selmetec.youla.presentation.model.AbsDynamicItem;

public class Divider extends AbsDynamicItem {

    public Divider() {
        this(R.layout.divider);
    }

    public Divider(int layoutId) {
        super(layoutId);
    }

    @Override
    public boolean requireValidation() {
        return false;
    }

    @Override
    public boolean hasValidationErrors() {
        return false;
    }

    /*
     * Parcelable
     */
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

    public Divider(Parcel in) {
        super(in);
    }
}
