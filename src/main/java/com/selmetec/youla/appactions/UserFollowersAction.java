/*
 * Marks an action with id 20 that holds no state of its own. Only this package can construct it,
 * and its Parcel form is only the YAction base fields.
 */
package com.selmetec.youla.appactions;

import android.os.Parcel;
import android.os.Parcelable;

public class UserFollowersAction extends YAction implements Parcelable{

    public static final Parcelable.Creator<UserFollowersAction> CREATOR = new Parcelable.Creator<UserFollowersAction>() {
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nothing follows the base fields, which keeps this in step with the Parcel constructor.
        super.writeToParcel(dest, flags);
    }

    protected UserFollowersAction(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
