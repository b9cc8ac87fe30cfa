/*
 * Holds per-user option flags, a popup time, two banner mode strings and nested InfoBlock and
 * Discounts objects. Gson fills them through the SerializedName keys on each field, and callers
 * read or change them through plain getters and setters. The same state is copied across Android
 * Parcels by writeToParcel and by the protected Parcel constructor, which CREATOR calls, and the
 * two must handle fields in the same order. equals compares every field, looking into Discounts
 * through its two flags. hashCode mixes only a subset of those fields, so equal objects still hash
 * alike.
 */
package com.selmetec.youla.data.model.user.legacy;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class UserOptions implements Parcelable {

    @SerializedName("auth_verify")
    private boolean authVerify;

    @SerializedName("chat_favorite_enabled")
    private boolean chatFavoriteEnabled;

    @SerializedName("chat_favorite_popup_time")
    private long chatFavoritePopupTime;

    @SerializedName("bonus_popup_allowed")
    private boolean bonusPopupAllowed;

    @SerializedName("tariffs_enabled")
    private boolean tariffsEnabled;

    @SerializedName("is_vas_paid")
    private boolean isVasPaid;

    @SerializedName("seller_profile_enabled")
    private boolean isSellerProfileEnabled;

    @SerializedName("product_limits_enabled")
    private boolean productLimitsEnabled;

    @SerializedName("native_advertisment_enabled")
    private boolean nativeAdvertismentEnabled;

    /**
     * May be null, both when the JSON lacks the key and after a Parcel round trip of a null value,
     * so callers of getInfoBlock must check it.
     */
    @SerializedName("info_blocks")
    @Nullable
    private InfoBlock infoBlock;

    /**
     * Raw banner mode as received; it may be null, which getBanerGetcardPromo reports as
     * BANER_VALUE.OFF.
     */
    @SerializedName("baner_getcard_promo")
    private String banerGetcardPromo;

    /**
     * Unlike the getcard banner field, a null here is returned as is by getBanerEnableDelivery.
     */
    @SerializedName("baner_enable_delivery")
    private String banerEnableDelivery;

    @SerializedName("discounts")
    private Discounts discounts;

    public UserOptions() {
    }

    @Nullable
    public InfoBlock getInfoBlock() {
        return infoBlock;
    }

    public void setInfoBlock(@Nullable InfoBlock infoBlock) {
        this.infoBlock = infoBlock;
    }

    public Discounts getDiscounts() {
        return discounts;
    }

    public void setDiscounts(Discounts discounts) {
        this.discounts = discounts;
    }

    public boolean isSellerProfileEnabled() {
        return isSellerProfileEnabled;
    }

    public void setSellerProfileEnabled(boolean sellerProfileEnabled) {
        isSellerProfileEnabled = sellerProfileEnabled;
    }

    public boolean isVasPaid() {
        return isVasPaid;
    }

    public void setVasPaid(boolean vasPaid) {
        isVasPaid = vasPaid;
    }

    public boolean isTariffsEnabled() {
        return tariffsEnabled;
    }

    public void setTariffsEnabled(boolean deliveryEnabled) {
        this.tariffsEnabled = deliveryEnabled;
    }

    public boolean isProductLimitsEnabled() {
        return productLimitsEnabled;
    }

    public void setProductLimitsEnabled(boolean productLimitsEnabled) {
        this.productLimitsEnabled = productLimitsEnabled;
    }

    public boolean isBonusPopupAllowed() {
        return bonusPopupAllowed;
    }

    public void setBonusPopupAllowed(boolean bonusPopupAllowed) {
        this.bonusPopupAllowed = bonusPopupAllowed;
    }

    public long getChatFavoritePopupTime() {
        return chatFavoritePopupTime;
    }

    public void setChatFavoritePopupTime(long chatFavoritePopupTime) {
        this.chatFavoritePopupTime = chatFavoritePopupTime;
    }

    public boolean isChatFavoriteEnabled() {
        return chatFavoriteEnabled;
    }

    public void setChatFavoriteEnabled(boolean chatFavoriteEnabled) {
        this.chatFavoriteEnabled = chatFavoriteEnabled;
    }

    public boolean isAuthVerify() {
        return authVerify;
    }

    public void setAuthVerify(boolean authVerify) {
        this.authVerify = authVerify;
    }

    /**
     * Substitutes BANER_VALUE.OFF only for null; any other string, including one outside
     * BANER_VALUE, is returned unchanged.
     */
    public String getBanerGetcardPromo() {
        if (banerGetcardPromo == null) {
            return BANER_VALUE.OFF;
        } else {
            return banerGetcardPromo;
        }
    }

    public void setBanerGetcardPromo(String banerGetcardPromo) {
        this.banerGetcardPromo = banerGetcardPromo;
    }

    public String getBanerEnableDelivery() {
        return banerEnableDelivery;
    }

    public void setBanerEnableDelivery(String banerEnableDelivery) {
        this.banerEnableDelivery = banerEnableDelivery;
    }

    /**
     * Known string values for the banner fields; nothing in this class checks incoming values
     * against them, so other strings pass through unchanged.
     */
    public static final class BANER_VALUE {
        public static final String ALWAYS = "always";
        public static final String INSTALL = "install";
        public static final String OFF = "off";
    }

    public boolean isNativeAdvertismentEnabled() {
        return nativeAdvertismentEnabled;
    }

    public void setNativeAdvertismentEnabled(boolean nativeAdvertismentEnabled) {
        this.nativeAdvertismentEnabled = nativeAdvertismentEnabled;
    }

    /**
    =======> EQUALS && HASHCODE && PARCELABLE
     */

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        UserOptions that = (UserOptions) o;

        if (authVerify != that.authVerify) return false;
        if (chatFavoriteEnabled != that.chatFavoriteEnabled) return false;
        if (chatFavoritePopupTime != that.chatFavoritePopupTime) return false;
        if (bonusPopupAllowed != that.bonusPopupAllowed) return false;
        if (tariffsEnabled != that.tariffsEnabled) return false;
        if (isVasPaid != that.isVasPaid) return false;
        if (isSellerProfileEnabled != that.isSellerProfileEnabled) return false;
        if (productLimitsEnabled != that.productLimitsEnabled) return false;
        if (nativeAdvertismentEnabled != that.nativeAdvertismentEnabled) return false;
        // Discounts has no equals of its own, so its two flags are compared here.
        if (discounts == null ? that.discounts != null : that.discounts == null
                || discounts.isMastercardSellerAvailable() != that.discounts.isMastercardSellerAvailable()
                || discounts.isMastercardBuyerAvailable() != that.discounts.isMastercardBuyerAvailable())
            return false;
        // Objects.equals treats two nulls as equal, so a null banner field matches only null here,
        // not the "off" that the getter would return for it.
        if (!Objects.equals(banerGetcardPromo, that.banerGetcardPromo))
            return false;
        if (!Objects.equals(banerEnableDelivery, that.banerEnableDelivery))
            return false;
        return Objects.equals(infoBlock, that.infoBlock);
    }

    @Override
    public int hashCode() {
        // Starts from the first banner string and folds in each further field with the usual
        // multiply-by-31 step. productLimitsEnabled, nativeAdvertismentEnabled and discounts are
        // left out, which still keeps the contract, because objects equal under equals agree on
        // every field used here.
        int result = banerGetcardPromo != null ? banerGetcardPromo.hashCode() : 0;
        result = 31 * result + (banerEnableDelivery != null ? banerEnableDelivery.hashCode() : 0);
        result = 31 * result + (authVerify ? 1 : 0);
        result = 31 * result + (chatFavoriteEnabled ? 1 : 0);
        // Folds the 64-bit time into 32 bits by XOR of its high and low halves: for 4294967301
        // (2^32 + 5) the halves are 1 and 5, which gives 4.
        result = 31 * result + (int) (chatFavoritePopupTime ^ (chatFavoritePopupTime >>> 32));
        result = 31 * result + (bonusPopupAllowed ? 1 : 0);
        result = 31 * result + (tariffsEnabled ? 1 : 0);
        result = 31 * result + (isVasPaid ? 1 : 0);
        result = 31 * result + (isSellerProfileEnabled ? 1 : 0);
        result = 31 * result + (infoBlock != null ? infoBlock.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no CONTENTS_FILE_DESCRIPTOR bit is reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the wire format: the Parcel constructor reads the same thirteen
        // values in the same sequence. Adding, removing or reordering one on either side shifts
        // every later read.
        dest.writeString(this.banerGetcardPromo);
        dest.writeString(this.banerEnableDelivery);
        // Booleans go out as one byte, 1 or 0; the reader treats any nonzero byte as true.
        dest.writeByte(this.authVerify ? (byte) 1 : (byte) 0);
        dest.writeByte(this.chatFavoriteEnabled ? (byte) 1 : (byte) 0);
        dest.writeLong(this.chatFavoritePopupTime);
        dest.writeByte(this.bonusPopupAllowed ? (byte) 1 : (byte) 0);
        dest.writeByte(this.nativeAdvertismentEnabled ? (byte) 1 : (byte) 0);
        // Nested objects are written with their class names so readParcelable can rebuild them; a
        // null is written as a marker and read back as null.
        dest.writeParcelable(this.infoBlock, flags);
        dest.writeParcelable(this.discounts, flags);
        dest.writeByte(this.productLimitsEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.tariffsEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isVasPaid ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSellerProfileEnabled ? (byte) 1 : (byte) 0);
    }

    /**
     * Mirrors writeToParcel step for step; it is protected, so outside code reaches it through
     * CREATOR.
     */
    protected UserOptions(Parcel in) {
        this.banerGetcardPromo = in.readString();
        this.banerEnableDelivery = in.readString();
        this.authVerify = in.readByte() != 0;
        this.chatFavoriteEnabled = in.readByte() != 0;
        this.chatFavoritePopupTime = in.readLong();
        this.bonusPopupAllowed = in.readByte() != 0;
        this.nativeAdvertismentEnabled = in.readByte() != 0;
        // The class loader of each nested type is passed so the unmarshalled class can be
        // resolved.
        this.infoBlock = in.readParcelable(InfoBlock.class.getClassLoader());
        this.discounts = in.readParcelable(Discounts.class.getClassLoader());
        this.productLimitsEnabled = in.readByte() != 0;
        this.tariffsEnabled = in.readByte() != 0;
        this.isVasPaid = in.readByte() != 0;
        this.isSellerProfileEnabled = in.readByte() != 0;
    }

    /**
     * Required by the Parcelable contract: Android looks up this static field by name to rebuild
     * UserOptions from a Parcel and to create arrays of them.
     */
    public static final Parcelable.Creator<UserOptions> CREATOR = new Parcelable.Creator<UserOptions>() {
        @Override
        public UserOptions createFromParcel(Parcel source) {
            return new UserOptions(source);
        }

        @Override
        public UserOptions[] newArray(int size) {
            return new UserOptions[size];
        }
    };
}
