/*
 * Creates a YAction with id 23 and supplies CREATOR, through which a Parcel holding it is turned
 * back into a PaymentChangeCardAction.
 */
package com.selmetec.youla.actions;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Action 23 of this package; it carries only the base YAction fields.
 */
public class PaymentChangeCardAction extends YAction implements Parcelable {

    public static final Creator<PaymentChangeCardAction> CREATOR = new Creator<PaymentChangeCardAction>() {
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

    /**
     * No own fields are read here, matching the inherited writeToParcel, which writes only what
     * YAction writes.
     */
    protected PaymentChangeCardAction(Parcel in) {
        super(in);
    }
}
