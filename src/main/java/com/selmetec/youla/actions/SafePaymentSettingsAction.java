/*
 * Creates a YAction with id 33 and exposes CREATOR, the static field Android looks up to rebuild
 * Parcelable objects from a Parcel.
 */
package com.selmetec.youla.actions;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Action 33 of this package; it carries only the base YAction fields.
 */
public class SafePaymentSettingsAction extends YAction implements Parcelable {

    public static final Creator<SafePaymentSettingsAction> CREATOR = new Creator<SafePaymentSettingsAction>() {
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

    /**
     * Delegates to YAction, which reads what the inherited writeToParcel wrote; no extra fields
     * follow.
     */
    protected SafePaymentSettingsAction(Parcel in) {
        super(in);
    }
}
