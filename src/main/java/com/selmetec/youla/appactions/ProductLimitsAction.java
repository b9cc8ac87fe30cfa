/*
 * Marks an action with id 37 that has no fields of its own and has a public no-argument
 * constructor; parceling writes and reads only the YAction base fields.
 */
package com.selmetec.youla.appactions;

import android.os.Parcel;
import android.os.Parcelable;

public class ProductLimitsAction extends YAction implements Parcelable{

    public static final Parcelable.Creator<ProductLimitsAction> CREATOR = new Parcelable.Creator<ProductLimitsAction>() {
        @Override
        public ProductLimitsAction createFromParcel(Parcel in) {
            return new ProductLimitsAction(in);
        }

        @Override
        public ProductLimitsAction[] newArray(int size) {
            return new ProductLimitsAction[size];
        }
    };

    public ProductLimitsAction() {
        super(37);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Adds nothing after the base fields, which keeps it in step with the Parcel constructor
        // that only calls super(in).
        super.writeToParcel(dest, flags);
    }

    protected ProductLimitsAction(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
