/*
 * Passes id 9 to YAction; CREATOR rebuilds an instance from a Parcel and sizes arrays for Parcel
 * reads.
 */
package com.selmetec.youla.actions;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Action 9 of this package; it carries only the base YAction fields.
 */
public class ChatProductAction extends YAction implements Parcelable {

    public static final Creator<ChatProductAction> CREATOR = new Creator<ChatProductAction>() {
        @Override
        public ChatProductAction createFromParcel(Parcel in) {
            return new ChatProductAction(in);
        }

        @Override
        public ChatProductAction[] newArray(int size) {
            return new ChatProductAction[size];
        }
    };

    ChatProductAction() {
        super(9);
    }

    /**
     * Reads nothing itself: writeToParcel isn't overridden, so YAction both writes and reads the
     * whole parcel.
     */
    protected ChatProductAction(Parcel in) {
        super(in);
    }
}
