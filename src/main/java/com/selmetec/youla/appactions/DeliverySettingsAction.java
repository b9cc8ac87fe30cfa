/*
 * Field-less Parcelable YAction created by passing 32 to YAction. Writing and reading the parcel
 * go entirely through YAction, and CREATOR rebuilds it from a parcel.
 */
package com.selmetec.youla.appactions;

import android.os.Parcel;
import android.os.Parcelable;

public class DeliverySettingsAction extends YAction implements Parcelable {

    /**
     * Package-private, so outside this package it is only created through CREATOR.
     */
    DeliverySettingsAction() {
        super(32);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected DeliverySettingsAction(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<DeliverySettingsAction> CREATOR = new Parcelable.Creator<DeliverySettingsAction>() {
        @Override
        public DeliverySettingsAction createFromParcel(Parcel source) {
            return new DeliverySettingsAction(source);
        }

        @Override
        public DeliverySettingsAction[] newArray(int size) {
            return new DeliverySettingsAction[size];
        }
    };
}
