/*
 * Holds two Mastercard availability flags, one for the seller side and one for the buyer side.
 * Gson fills them from the keys "mastercard_seller" and "mastercard_buyer", and they can be passed
 * as a Parcelable. Each boolean is parceled as a single byte. Only the buyer flag has a setter.
 */
package com.selmetec.youla.data.model.user.legacy;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Discounts implements Parcelable {
    public static final Creator<Discounts> CREATOR = new Creator<Discounts>() {
        @Override
        public Discounts createFromParcel(Parcel in) {
            return new Discounts(in);
        }

        @Override
        public Discounts[] newArray(int size) {
            return new Discounts[size];
        }
    };
    @SerializedName("mastercard_seller")
    private boolean mastercardSeller;
    @SerializedName("mastercard_buyer")
    private boolean mastercardBuyer;

    public Discounts(boolean mastercardSeller, boolean mastercardBuyer) {
        this.mastercardSeller = mastercardSeller;
        this.mastercardBuyer = mastercardBuyer;
    }

    /**
     * Both flags default to false here.
     */
    public Discounts() {
    }

    /**
     * Each byte is read in the order it was written, seller first and then buyer. Any non-zero
     * byte counts as true.
     */
    protected Discounts(Parcel in) {
        mastercardSeller = in.readByte() != 0;
        mastercardBuyer = in.readByte() != 0;
    }

    public boolean isMastercardSellerAvailable() {
        return mastercardSeller;
    }

    public boolean isMastercardBuyerAvailable() {
        return mastercardBuyer;
    }

    public void setMastercardBuyer(boolean mastercardBuyer) {
        this.mastercardBuyer = mastercardBuyer;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // true is written as 1 and false as 0, which the Parcel constructor turns back into
        // booleans.
        dest.writeByte((byte) (mastercardSeller ? 1 : 0));
        dest.writeByte((byte) (mastercardBuyer ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
