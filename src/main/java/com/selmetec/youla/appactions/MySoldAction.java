/*
 * Marks an action with id 14 that has no data of its own. Parceling only delegates to YAction, so
 * just the base fields are written and read back.
 */
package com.selmetec.youla.appactions;

import android.os.Parcel;
import android.os.Parcelable;

public class MySoldAction extends YAction implements Parcelable{

    public static final Parcelable.Creator<MySoldAction> CREATOR = new Parcelable.Creator<MySoldAction>() {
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
     * Package-private, so only code in this package can create it other than by unparceling.
     */
    MySoldAction() {
        super(14);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected MySoldAction(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
            return 0;
        }
}
