/*
 * Gives YAction the id 14; Android recreates the action from a Parcel through CREATOR.
 */
package com.selmetec.youla.actions;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Action 14 of this package; it carries only the base YAction fields.
 */
public class MySoldAction extends YAction implements Parcelable {

    public static final Creator<MySoldAction> CREATOR = new Creator<MySoldAction>() {
        @Override
        public MySoldAction createFromParcel(Parcel in) {
            return new MySoldAction(in);
        }

        @Override
        public MySoldAction[] newArray(int size) {
            return new MySoldAction[size];
        }
    };

    /**
     * Package-private, so code outside this package cannot call it.
     */
    MySoldAction() {
        super(14);
    }

    /**
     * Hands the whole parcel to YAction.
     */
    protected MySoldAction(Parcel in) {
        super(in);
    }
}
