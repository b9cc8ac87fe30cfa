/*
 * Holds a user's payment flag and card details, filled from JSON by Gson or passed between
 * components as a Parcelable. Equality and hashing cover all four fields. Only the two boolean
 * flags can be changed after construction.
 */
package com.selmetec.youla.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserWallet implements Parcelable {
    public static final String EXTRA_KEY = "user_wallet_key";

    @Expose
    @SerializedName("payment_enabled")
    private boolean paymentEnabled;
    @Expose
    @SerializedName("card_type")
    private String cardType;
    @Expose
    @SerializedName("card_number")
    private String cardNumber;
    @Expose
    @SerializedName("card_processing")
    private boolean cardProcessing;

    public UserWallet() {}

    public UserWallet(boolean paymentEnabled, String cardType, String cardNumber, boolean cardProcessing) {
        this.paymentEnabled = paymentEnabled;
        this.cardType = cardType;
        this.cardNumber = cardNumber;
        this.cardProcessing = cardProcessing;
    }

    protected UserWallet(Parcel in) {
        // The booleans travel as ints. Any positive value reads as true, and writeToParcel only
        // ever writes 1 or 0.
        this.paymentEnabled = in.readInt() > 0;
        this.cardType = in.readString();
        this.cardNumber = in.readString();
        this.cardProcessing = in.readInt() > 0;
    }

    public boolean isPaymentEnabled() {
        return paymentEnabled;
    }

    public String getCardType() {
        return cardType;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public boolean isCardProcessing() {
        return cardProcessing;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order (payment flag, card type, card number, processing flag) must match the
        // parcel constructor's read order exactly.
        dest.writeInt(this.paymentEnabled ? 1 : 0);
        dest.writeString(this.cardType);
        dest.writeString(this.cardNumber);
        dest.writeInt(this.cardProcessing ? 1 : 0);
    }

    public void setCardProcessing(boolean cardProcessing) {
        this.cardProcessing = cardProcessing;
    }

    public void setPaymentEnabled(boolean paymentEnabled) {
        this.paymentEnabled = paymentEnabled;
    }

    public static final Creator<UserWallet> CREATOR = new Creator<UserWallet>() {
        @Override
        public UserWallet createFromParcel(Parcel in) {
            return new UserWallet(in);
        }

        @Override
        public UserWallet[] newArray(int size) {
            return new UserWallet[size];
        }
    };

    /**
     * Compares both flags first, then the two strings, treating two nulls as equal. The fields
     * match those in hashCode, so equal wallets hash alike.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || UserWallet.class != o.getClass()) return false;

        UserWallet that = (UserWallet) o;

        if (paymentEnabled != that.paymentEnabled) return false;
        if (cardProcessing != that.cardProcessing) return false;
        if (cardType != null ? !cardType.equals(that.cardType) : that.cardType != null)
            return false;
        return cardNumber != null ? cardNumber.equals(that.cardNumber) : that.cardNumber == null;

    }

    @Override
    public int hashCode() {
        // Uses the 31-multiplier chain, with null strings counting 0. For example, with
        // paymentEnabled true and the rest null or false, the result goes 1 → 31 → 961 → 29791.
        int result = (paymentEnabled ? 1 : 0);
        result = 31 * result + (cardType != null ? cardType.hashCode() : 0);
        result = 31 * result + (cardNumber != null ? cardNumber.hashCode() : 0);
        result = 31 * result + (cardProcessing ? 1 : 0);
        return result;
    }
}
