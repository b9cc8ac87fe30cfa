/*
 * Builds a YAction with id 18; its CREATOR turns a Parcel back into an InfoPopupAction through the
 * YAction constructor.
 */
package com.selmetec.youla.actions;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Action 18 of this package; it carries only the base YAction fields.
 */
public class InfoPopupAction extends YAction implements Parcelable {

    public static final Creator<InfoPopupAction> CREATOR = new Creator<InfoPopupAction>() {
        @Override
        public InfoPopupAction createFromParcel(Parcel in) {
            return new InfoPopupAction(in);
        }

        @Override
        public InfoPopupAction[] newArray(int size) {
            return new InfoPopupAction[size];
        }
    };

    /**
     * Package-private constructor that fixes the id at 18 before YAction stores it.
     */
    InfoPopupAction() {
        super(18);
    }

    protected InfoPopupAction(Parcel in) {
        super(in);
    }
}
