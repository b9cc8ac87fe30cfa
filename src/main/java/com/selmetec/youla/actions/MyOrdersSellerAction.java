/*
 * Passes id 17 to YAction and exposes CREATOR, so an instance written to a Parcel can be read back
 * as a MyOrdersSellerAction.
 */
package com.selmetec.youla.actions;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Action 17 of this package; it carries only the base YAction fields.
 */
public class MyOrdersSellerAction extends YAction implements Parcelable {

    public static final Creator<MyOrdersSellerAction> CREATOR = new Creator<MyOrdersSellerAction>() {
        @Override
        public MyOrdersSellerAction createFromParcel(Parcel in) {
            return new MyOrdersSellerAction(in);
        }

        @Override
        public MyOrdersSellerAction[] newArray(int size) {
            return new MyOrdersSellerAction[size];
        }
    };

    MyOrdersSellerAction() {
        super(17);
    }

    /**
     * Calls only super(in): the inherited writeToParcel writes the base fields, and YAction reads
     * them back here.
     */
    protected MyOrdersSellerAction(Parcel in) {
        super(in);
    }
}
