/*
 * Marks an action with id 21 that holds no state of its own. Only this package can construct it,
 * and its Parcel form is only the YAction base fields.
 */
package com.selmetec.youla.appactions;

import android.os.Parcel;
import android.os.Parcelable;

public class UserFollowingsAction extends YAction implements Parcelable{

    public static final Parcelable.Creator<UserFollowingsAction> CREATOR = new Parcelable.Creator<UserFollowingsAction>() {
        @Override
        public UserFollowingsAction createFromParcel(Parcel in) {
            return new UserFollowingsAction(in);
        }

        @Override
        public UserFollowingsAction[] newArray(int size) {
            return new UserFollowingsAction[size];
        }
    };

    UserFollowingsAction() {
        super(21);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nothing follows the base fields, which keeps this in step with the Parcel constructor.
        super.writeToParcel(dest, flags);
    }

    protected UserFollowingsAction(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
            return 0;
        }
}
