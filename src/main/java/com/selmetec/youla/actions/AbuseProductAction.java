/*
 * Gives id 4 to YAction and supplies CREATOR, through which Android rebuilds the action from a
 * Parcel by handing it to the YAction constructor.
 */
package com.selmetec.youla.actions;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Action 4 of this package; it carries only the base YAction fields.
 */
public class AbuseProductAction extends YAction implements Parcelable {

    public static final Creator<AbuseProductAction> CREATOR = new Creator<AbuseProductAction>() {
        @Override
        public AbuseProductAction createFromParcel(Parcel in) {
            return new AbuseProductAction(in);
        }

        @Override
        public AbuseProductAction[] newArray(int size) {
            return new AbuseProductAction[size];
        }
    };

    /**
     * Package-private, so only code in this package can create one.
     */
    AbuseProductAction() {
        super(4);
    }

    protected AbuseProductAction(Parcel in) {
        super(in);
    }
}
