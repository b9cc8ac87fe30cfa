/*
 * Field-less Parcelable YAction created by passing 15 to YAction. Writing and reading the parcel
 * go entirely through YAction, and CREATOR rebuilds it from a parcel.
 */
package com.selmetec.youla.appactions;

import android.os.Parcel;
import android.os.Parcelable;

public class MyArchiveAction extends YAction implements Parcelable {

    /**
     * Package-private, so outside this package it is only created through CREATOR.
     */
    MyArchiveAction() {
        super(15);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected MyArchiveAction(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<MyArchiveAction> CREATOR = new Parcelable.Creator<MyArchiveAction>() {
        @Override
        public MyArchiveAction createFromParcel(Parcel source) {
            return new MyArchiveAction(source);
        }

        @Override
        public MyArchiveAction[] newArray(int size) {
            return new MyArchiveAction[size];
        }
    };
}
