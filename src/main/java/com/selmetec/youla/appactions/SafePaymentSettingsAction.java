/*
 * Marks an action with id 33 that has no data of its own. Only this package can create it, and its
 * Parcel form holds only the YAction base fields.
 */
package com.selmetec.youla.appactions;

import android.os.Parcel;
import android.os.Parcelable;

public class SafePaymentSettingsAction extends YAction implements Parcelable {

    public static final Parcelable.Creator<SafePaymentSettingsAction> CREATOR = new Parcelable.Creator<SafePaymentSettingsAction>() {
        @Override
        public SafePaymentSettingsAction createFromParcel(Parcel in) {
            return new SafePaymentSettingsAction(in);
        }

        @Override
        public SafePaymentSettingsAction[] newArray(int size) {
            return new SafePaymentSettingsAction[size];
        }
    };

    SafePaymentSettingsAction() {
        super(33);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writing nothing extra keeps the stream matched with the Parcel constructor, which reads
        // only through super(in).
        super.writeToParcel(dest, flags);
    }

    protected SafePaymentSettingsAction(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
