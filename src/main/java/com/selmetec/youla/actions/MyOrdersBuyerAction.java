/*
 * Creates a YAction with id 40; CREATOR reads it back from a Parcel and newArray allocates typed
 * arrays for the Parcelable machinery.
 */
package com.selmetec.youla.actions;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Action 40 of this package; it carries only the base YAction fields.
 */
public class MyOrdersBuyerAction extends YAction implements Parcelable {

    public static final Creator<MyOrdersBuyerAction> CREATOR = new Creator<MyOrdersBuyerAction>() {
        @Override
        public MyOrdersBuyerAction createFromParcel(Parcel in) {
            return new MyOrdersBuyerAction(in);
        }

        @Override
        public MyOrdersBuyerAction[] newArray(int size) {
            return new MyOrdersBuyerAction[size];
        }
    };

    /**
     * Only code in this package can call it, since it is package-private.
     */
    MyOrdersBuyerAction() {
        super(40);
    }

    protected MyOrdersBuyerAction(Parcel in) {
        super(in);
    }
}
