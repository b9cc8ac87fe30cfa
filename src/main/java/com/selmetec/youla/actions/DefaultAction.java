package com.selmetec.youla.actions;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The action with id 0 (isDefault): no screen of its own; whoever handles it opens the main
 * screen. YActionBuilder also puts it in place of an action whose parameters are invalid.
 */
public class DefaultAction extends YAction implements Parcelable {

    public static final Creator<DefaultAction> CREATOR = new Creator<DefaultAction>() {
        @Override
        public DefaultAction createFromParcel(Parcel in) {
            return new DefaultAction(in);
        }

        @Override
        public DefaultAction[] newArray(int size) {
            return new DefaultAction[size];
        }
    };

    public DefaultAction() {
        super(0);
    }

    protected DefaultAction(Parcel in) {
        super(in);
    }
}
