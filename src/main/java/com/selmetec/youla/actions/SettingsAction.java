/*
 * Passes id 11 to YAction; CREATOR rebuilds the action from a Parcel, and newArray gives arrays of
 * the right type.
 */
package com.selmetec.youla.actions;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Action 11 of this package; it carries only the base YAction fields.
 */
public class SettingsAction extends YAction implements Parcelable {

    public static final Creator<SettingsAction> CREATOR = new Creator<SettingsAction>() {
        @Override
        public SettingsAction createFromParcel(Parcel in) {
            return new SettingsAction(in);
        }

        @Override
        public SettingsAction[] newArray(int size) {
            return new SettingsAction[size];
        }
    };

    /**
     * Package-private, so it is callable only from this package.
     */
    SettingsAction() {
        super(11);
    }

    protected SettingsAction(Parcel in) {
        super(in);
    }
}
