/*
 * Gives YAction the id 21; CREATOR reads an instance back from a Parcel by way of the YAction
 * constructor.
 */
package com.selmetec.youla.actions;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Action 21 of this package; it carries only the base YAction fields.
 */
public class UserFollowingsAction extends YAction implements Parcelable {

    public static final Creator<UserFollowingsAction> CREATOR = new Creator<UserFollowingsAction>() {
        @Override
        public UserFollowingsAction createFromParcel(Parcel in) {
            return new UserFollowingsAction(in);
        }

        @Override
        public UserFollowingsAction[] newArray(int size) {
            return new UserFollowingsAction[size];
        }
    };

    /**
     * Not public: code outside this package cannot create the action with new.
     */
    UserFollowingsAction() {
        super(21);
    }

    protected UserFollowingsAction(Parcel in) {
        super(in);
    }
}
