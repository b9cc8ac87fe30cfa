/*
 * Passes id 29 to YAction; CREATOR lets Android rebuild it from a Parcel by calling the protected
 * Parcel constructor, which reads only base fields.
 */
package com.selmetec.youla.actions;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Action 29 of this package; it carries only the base YAction fields.
 */
public class PaymentProfilePromoAction extends YAction implements Parcelable {

    public static final Creator<PaymentProfilePromoAction> CREATOR = new Creator<PaymentProfilePromoAction>() {
        @Override
        public PaymentProfilePromoAction createFromParcel(Parcel in) {
            return new PaymentProfilePromoAction(in);
        }

        @Override
        public PaymentProfilePromoAction[] newArray(int size) {
            return new PaymentProfilePromoAction[size];
        }
    };

    /**
     * Package-private, so code outside this package cannot create one with new.
     */
    PaymentProfilePromoAction() {
        super(29);
    }

    protected PaymentProfilePromoAction(Parcel in) {
        super(in);
    }
}
