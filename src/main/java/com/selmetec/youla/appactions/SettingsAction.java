/*
 * Marks an action with id 11 that only this package can construct. Its Parcel form is just the
 * YAction base fields, since it adds no state.
 */
package com.selmetec.youla.appactions;

import android.os.Parcel;
import android.os.Parcelable;

public class SettingsAction extends YAction implements Parcelable{

    public static final Parcelable.Creator<SettingsAction> CREATOR = new Parcelable.Creator<SettingsAction>() {
        @Override
        public SettingsAction createFromParcel(Parcel in) {
            return new SettingsAction(in);
        }

        @Override
        public SettingsAction[] newArray(int size) {
            return new SettingsAction[size];
        }
    };

    SettingsAction() {
        super(11);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // No extra fields are written, which matches the Parcel constructor.
        super.writeToParcel(dest, flags);
    }

    protected SettingsAction(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
