/*
 * Gives id 30 to YAction; CREATOR hands a Parcel to the protected constructor, which passes it
 * straight to YAction.
 */
package com.selmetec.youla.actions;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Action 30 of this package; it carries only the base YAction fields.
 */
public class SafeBuyProductAction extends YAction implements Parcelable {

    public static final Creator<SafeBuyProductAction> CREATOR = new Creator<SafeBuyProductAction>() {
        @Override
        public SafeBuyProductAction createFromParcel(Parcel in) {
            return new SafeBuyProductAction(in);
        }

        @Override
        public SafeBuyProductAction[] newArray(int size) {
            return new SafeBuyProductAction[size];
        }
    };

    /**
     * Package-private, so code outside this package cannot call it.
     */
    SafeBuyProductAction() {
        super(30);
    }

    protected SafeBuyProductAction(Parcel in) {
        super(in);
    }
}
