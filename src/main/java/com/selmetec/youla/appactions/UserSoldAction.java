/*
 * Marks an action with id 12 that holds no state of its own. Only this package can construct it,
 * and it parcels only the YAction base fields.
 */
package com.selmetec.youla.appactions;

import android.os.Parcel;
import android.os.Parcelable;

public class UserSoldAction extends YAction implements Parcelable{

    public static final Parcelable.Creator<UserSoldAction> CREATOR = new Parcelable.Creator<UserSoldAction>() {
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nothing follows the base fields, which keeps this in step with the Parcel constructor.
        super.writeToParcel(dest, flags);
    }

    protected UserSoldAction(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
            return 0;
        }
}
