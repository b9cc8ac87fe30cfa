/*
 * Makes a YAction with id 37 that Android can write to a Parcel and read back through CREATOR.
 */
package com.selmetec.youla.actions;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Action 37 of this package; it carries only the base YAction fields.
 */
public class ProductLimitsAction extends YAction implements Parcelable {

    public static final Creator<ProductLimitsAction> CREATOR = new Creator<ProductLimitsAction>() {
        @Override
        public ProductLimitsAction createFromParcel(Parcel in) {
            return new ProductLimitsAction(in);
        }

        @Override
        public ProductLimitsAction[] newArray(int size) {
            return new ProductLimitsAction[size];
        }
    };

    ProductLimitsAction() {
        super(37);
    }

    /**
     * Reads only the base fields via YAction, since this class writes none of its own.
     */
    protected ProductLimitsAction(Parcel in) {
        super(in);
    }
}
