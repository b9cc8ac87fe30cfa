/*
 * Creates a YAction with id 1 that Android can rebuild from a Parcel through CREATOR.
 */
package com.selmetec.youla.actions;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Action 1 of this package; it carries only the base YAction fields.
 */
public class ChatsAction extends YAction implements Parcelable {

    public static final Creator<ChatsAction> CREATOR = new Creator<ChatsAction>() {
        @Override
        public ChatsAction createFromParcel(Parcel in) {
            return new ChatsAction(in);
        }

        @Override
        public ChatsAction[] newArray(int size) {
            return new ChatsAction[size];
        }
    };

    /**
     * Not public: instances are created by code in this package, with the id fixed at 1.
     */
    ChatsAction() {
        super(1);
    }

    protected ChatsAction(Parcel in) {
        super(in);
    }
}
