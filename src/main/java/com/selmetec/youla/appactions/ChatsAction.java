/*
 * Field-less Parcelable YAction created by passing 1 to YAction. Writing and reading the parcel go
 * entirely through YAction, and CREATOR rebuilds it from a parcel.
 */
package com.selmetec.youla.appactions;

import android.os.Parcel;
import android.os.Parcelable;

public class ChatsAction extends YAction implements Parcelable {

    /**
     * Package-private, so outside this package it is only created through CREATOR.
     */
    ChatsAction() {
        super(1);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected ChatsAction(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<ChatsAction> CREATOR = new Parcelable.Creator<ChatsAction>() {
        @Override
        public ChatsAction createFromParcel(Parcel source) {
            return new ChatsAction(source);
        }

        @Override
        public ChatsAction[] newArray(int size) {
            return new ChatsAction[size];
        }
    };
}
