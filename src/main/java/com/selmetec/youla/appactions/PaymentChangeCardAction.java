/*
 * Marks an action with id 23 that has no data of its own; its Parcel round trip stores and
 * restores only the YAction base fields.
 */
package com.selmetec.youla.appactions;

import android.os.Parcel;
import android.os.Parcelable;

public class PaymentChangeCardAction extends YAction implements Parcelable {

    public static final Parcelable.Creator<PaymentChangeCardAction> CREATOR = new Parcelable.Creator<PaymentChangeCardAction>() {
        @Override
        public PaymentChangeCardAction createFromParcel(Parcel in) {
            return new PaymentChangeCardAction(in);
        }

        @Override
        public PaymentChangeCardAction[] newArray(int size) {
            return new PaymentChangeCardAction[size];
        }
    };

    PaymentChangeCardAction() {
        super(23);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nothing is appended here, so the Parcel constructor must read nothing beyond what
        // super(in) consumes.
        super.writeToParcel(dest, flags);
    }

    protected PaymentChangeCardAction(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
