/*
 * Holds a user's payment-enabled and card-processing flags with the card type and number. Gson
 * fills it from the exposed JSON keys, or the four-argument constructor builds it. Card type and
 * number have no setters, so after construction only the two flags change through this class.
 * equals and hashCode cover all four fields, and the Parcel write and read keep the same order of
 * four values.
 */
package com.selmetec.youla.data.model.user.legacy;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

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

    public UserWallet() {
    }

    /**
     * Stores the strings as given; a null card type or number is allowed, and equals and hashCode
     * handle it.
     */
    public UserWallet(boolean paymentEnabled, String cardType, String cardNumber, boolean cardProcessing) {
        this.paymentEnabled = paymentEnabled;
        this.cardType = cardType;
        this.cardNumber = cardNumber;
        this.cardProcessing = cardProcessing;
    }

    public boolean isPaymentEnabled() {
        return paymentEnabled;
    }

    public void setPaymentEnabled(boolean isPaymentEnabled) {
        this.paymentEnabled = isPaymentEnabled;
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

    public void setCardProcessing(boolean cardProcessing) {
        this.cardProcessing = cardProcessing;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        UserWallet that = (UserWallet) o;

        if (paymentEnabled != that.paymentEnabled) return false;
        if (cardProcessing != that.cardProcessing) return false;
        if (!Objects.equals(cardType, that.cardType)) return false;
        return Objects.equals(cardNumber, that.cardNumber);
    }

    @Override
    public int hashCode() {
        // Combines all four fields in declaration order with the multiply-by-31 step, counting
        // null strings as 0, which matches the fields equals compares.
        int result = (paymentEnabled ? 1 : 0);
        result = 31 * result + (cardType != null ? cardType.hashCode() : 0);
        result = 31 * result + (cardNumber != null ? cardNumber.hashCode() : 0);
        result = 31 * result + (cardProcessing ? 1 : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans are written as full ints, 1 or 0, and read back with > 0. The four values must
        // stay in this order on both sides, or the strings and flags swap places on reading.
        dest.writeInt(this.paymentEnabled ? 1 : 0);
        dest.writeString(this.cardType);
        dest.writeString(this.cardNumber);
        dest.writeInt(this.cardProcessing ? 1 : 0);
    }

    protected UserWallet(Parcel in) {
        this.paymentEnabled = in.readInt() > 0;
        this.cardType = in.readString();
        this.cardNumber = in.readString();
        this.cardProcessing = in.readInt() > 0;
    }

    /**
     * Android looks up this static field by name to rebuild UserWallet from a Parcel through the
     * protected constructor.
     */
    public static final Creator<UserWallet> CREATOR = new Creator<UserWallet>() {
        @Override
        public UserWallet createFromParcel(Parcel source) {
            return new UserWallet(source);
        }

        @Override
        public UserWallet[] newArray(int size) {
            return new UserWallet[size];
        }
    };
}
