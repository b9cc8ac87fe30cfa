/*
 * Represents an action with id 13 that holds one own-profile flag and can be passed through a
 * Parcel. The flag is written after YAction's fields, and the Parcel constructor reads them back
 * in the same order.
 */
package com.selmetec.youla.appactions;

import android.os.Parcel;
import android.os.Parcelable;

public class MyProfileAction extends YAction implements Parcelable{

    public static final Parcelable.Creator<MyProfileAction> CREATOR = new Parcelable.Creator<MyProfileAction>() {
        @Override
        public MyProfileAction createFromParcel(Parcel in) {
            return new MyProfileAction(in);
        }

        @Override
        public MyProfileAction[] newArray(int size) {
            return new MyProfileAction[size];
        }
    };

    final boolean isOwnProfile;

    public MyProfileAction() {
        // The public no-argument form always builds the action with the flag set to false.
        this(false);
    }

    MyProfileAction(boolean isOwnProfile) {
        super(13);
        this.isOwnProfile = isOwnProfile;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The boolean is stored as an int, 1 for true and 0 for false, and the reader treats only
        // 1 as true.
        dest.writeInt(this.isOwnProfile ? 1 : 0);
    }

    protected MyProfileAction(Parcel in) {
        super(in);
        this.isOwnProfile = in.readInt() == 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
