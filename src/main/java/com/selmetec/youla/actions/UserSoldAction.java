/*
 * Creates a YAction with id 12 that CREATOR can restore from a Parcel, while newArray supplies
 * typed arrays.
 */
package com.selmetec.youla.actions;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Action 12 of this package; it carries only the base YAction fields.
 */
public class UserSoldAction extends YAction implements Parcelable {

    public static final Creator<UserSoldAction> CREATOR = new Creator<UserSoldAction>() {
        @Override
        public UserSoldAction createFromParcel(Parcel in) {
            return new UserSoldAction(in);
        }

        @Override
        public UserSoldAction[] newArray(int size) {
            return new UserSoldAction[size];
        }
    };

    UserSoldAction() {
        super(12);
    }

    /**
     * Only YAction's fields are read, matching what the inherited writeToParcel writes.
     */
    protected UserSoldAction(Parcel in) {
        super(in);
    }
}
