/*
 * Makes a YAction with id 20 and provides CREATOR for rebuilding it from a Parcel.
 */
package com.selmetec.youla.actions;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Action 20 of this package; it carries only the base YAction fields.
 */
public class UserFollowersAction extends YAction implements Parcelable {

    public static final Creator<UserFollowersAction> CREATOR = new Creator<UserFollowersAction>() {
        @Override
        public UserFollowersAction createFromParcel(Parcel in) {
            return new UserFollowersAction(in);
        }

        @Override
        public UserFollowersAction[] newArray(int size) {
            return new UserFollowersAction[size];
        }
    };

    UserFollowersAction() {
        super(20);
    }

    /**
     * Hands the parcel to YAction; as this class writes nothing extra, reading nothing extra keeps
     * both sides in step.
     */
    protected UserFollowersAction(Parcel in) {
        super(in);
    }
}
