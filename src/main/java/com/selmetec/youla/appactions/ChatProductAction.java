/*
 * Field-less Parcelable YAction created by passing 9 to YAction. Writing and reading the parcel go
 * entirely through YAction, and CREATOR rebuilds it from a parcel.
 */
package com.selmetec.youla.appactions;

import android.os.Parcel;
import android.os.Parcelable;

public class ChatProductAction extends YAction implements Parcelable {

    /**
     * Package-private, so outside this package it is only created through CREATOR.
     */
    ChatProductAction() {
        super(9);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected ChatProductAction(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<ChatProductAction> CREATOR = new Parcelable.Creator<ChatProductAction>() {
        @Override
        public ChatProductAction createFromParcel(Parcel source) {
            return new ChatProductAction(source);
        }

        @Override
        public ChatProductAction[] newArray(int size) {
            return new ChatProductAction[size];
        }
    };
}
