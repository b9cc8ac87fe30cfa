/*
 * Sets id 32 on YAction and exposes CREATOR, the static Parcelable hook Android uses to read the
 * action back from a Parcel.
 */
package com.selmetec.youla.actions;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Action 32 of this package; it carries only the base YAction fields.
 */
public class DeliverySettingsAction extends YAction implements Parcelable {

    public static final Creator<DeliverySettingsAction> CREATOR = new Creator<DeliverySettingsAction>() {
        @Override
        public DeliverySettingsAction createFromParcel(Parcel in) {
            return new DeliverySettingsAction(in);
        }

        @Override
        public DeliverySettingsAction[] newArray(int size) {
            return new DeliverySettingsAction[size];
        }
    };

    DeliverySettingsAction() {
        super(32);
    }

    /**
     * Delegates fully to YAction, which matches the inherited writeToParcel since this class adds
     * no fields.
     */
    protected DeliverySettingsAction(Parcel in) {
        super(in);
    }
}
