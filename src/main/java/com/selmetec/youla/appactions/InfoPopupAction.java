/*
 * Field-less Parcelable YAction created by passing 18 to YAction. Writing and reading the parcel
 * go entirely through YAction, and CREATOR rebuilds it from a parcel.
 */
package com.selmetec.youla.appactions;

import android.os.Parcel;
import android.os.Parcelable;

public class InfoPopupAction extends YAction implements Parcelable {

    /**
     * Package-private, so outside this package it is only created through CREATOR.
     */
    InfoPopupAction() {
        super(18);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected InfoPopupAction(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<InfoPopupAction> CREATOR = new Parcelable.Creator<InfoPopupAction>() {
        @Override
        public InfoPopupAction createFromParcel(Parcel source) {
            return new InfoPopupAction(source);
        }

        @Override
        public InfoPopupAction[] newArray(int size) {
            return new InfoPopupAction[size];
        }
    };
}
