package com.selmetec.youla.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Options object.
 * Additional info for app
 */

public class UserOptions implements Parcelable {
    @SerializedName("baner_getcard_promo")
    private String banerGetcardPromo;
    @SerializedName("baner_enable_delivery")
    private String banerEnableDelivery;
    @SerializedName("auth_verify")
    private boolean authVerify;
    @SerializedName("chat_favorite_enabled")
    private boolean chatFavoriteEnabled;
    @SerializedName("chat_favorite_popup_time")
    private long chatFavoritePopupTime;
    @SerializedName("daily_bonus_popup")
    private boolean dailyBonusPopup;
    @SerializedName("native_advertisment_enabled")
    private boolean nativeAdvertismentEnabled;
    @SerializedName("info_blocks")
    private InfoBlock infoBlock;
    @SerializedName("discounts")
    private Discounts discounts;
    @SerializedName("product_limits_enabled")
    private boolean productLimitsEnabled;
    @SerializedName("discount_popup")
    private boolean discountPopup;
    @SerializedName("tariffs_enabled")
    private boolean tariffsEnabled;
    @SerializedName("is_vas_paid")
    private boolean isVasPaid;
    @SerializedName("seller_profile_enabled")
    private boolean isSellerProfileEnabled;

    /**
     * Android looks up this field by the name CREATOR to rebuild instances from a Parcel, so it
     * must stay public static final.
     */
    public static final Creator<UserOptions> CREATOR = new Creator<UserOptions>() {
        @Override
        public UserOptions createFromParcel(Parcel in) {
            return new UserOptions(in);
        }

        @Override
        public UserOptions[] newArray(int size) {
            return new UserOptions[size];
        }
    };

    public UserOptions() {}

    /**
     * Returns command, at which card-promo banner must be shown (or hidden)
     * '`always` - show always'
     * '`install` - show only if user has app, which is capable of getting promo-card'
     * '`off` - don't show'
     * @return 'off', 'install' or 'always'; 'off' when not set
     */
    public String getBanerGetcardPromo() {
        return null == banerGetcardPromo ? BANER_VALUE.OFF : banerGetcardPromo;
    }

    /**
     * Returns command, at which delivery-available banner must be shown (or hidden)
     * '`always` - show always'
     * '`install` - show only if user has a capable app'
     * '`off` - don't show'
     * @return 'off', 'install', 'always' or null when not set
     */
    public String getBanerEnableDelivery() {
        return banerEnableDelivery;
    }

    /**
     * Indicates, if user has permission to stay in app without phone verification
     * true - can stay
     * false - must be redirected to verification screen
     */
    public boolean isAuthVerify() {
        return authVerify;
    }

    /**
     * Indicates, if user has opportunity to place product to favorite from chat dialogs
     * true - has
     * false - hasn't
     * true, if needed to draw favorite button in chat dialog
     * false, if needed to hide favorite button in chat dialog
     */
    public boolean isChatFavoriteEnabled() {
        return chatFavoriteEnabled;
    }

    /**
     * Time in seconds, which must be left before start of chat-favorite button display
     */
    public long getChatFavoritePopupTime() {
        return chatFavoritePopupTime;
    }

    /**
     * Indicates, if user is able to get daily-bonus that day
     * true - can get
     * false - already got or bonus is not available
     */
    public boolean isDailyBonusPopup() {
        return dailyBonusPopup;
    }

    /**
     * @return whether the native advirs should be used
     */
    public boolean isNativeAdvertismentEnabled() {
        return nativeAdvertismentEnabled;
    }

    /**
     * Returns info-blocks, that must be shown in app
     */
    public InfoBlock getInfoBlock() {
        return infoBlock;
    }

    /**
     * @return описатель скидочной политики. Может быть null
     */
    public Discounts getDiscounts() {
        return discounts;
    }

    /**
     * @return нужно ли в эту сессию применять лимиты на создание товара
     */
    public boolean isProductLimitsEnabled() {
        return productLimitsEnabled;
    }

    /**
     * @return нужно ли в этой сессия показывать скидочный попап
     */
    public boolean isDiscountPopup() {
        return discountPopup;
    }

    public boolean isTariffsEnabled() {
        return tariffsEnabled;
    }

    public boolean isVasPaid() {
        return isVasPaid;
    }

    public boolean isSellerProfileEnabled() {
        return isSellerProfileEnabled;
    }

    public void setBanerGetcardPromo(String banerGetcardPromo) {
        this.banerGetcardPromo = banerGetcardPromo;
    }

    public void setBanerEnableDelivery(String banerEnableDelivery) {
        this.banerEnableDelivery = banerEnableDelivery;
    }

    public void setAuthVerify(boolean authVerify) {
        this.authVerify = authVerify;
    }

    public void setChatFavoriteEnabled(boolean chatFavoriteEnabled) {
        this.chatFavoriteEnabled = chatFavoriteEnabled;
    }

    public void setChatFavoritePopupTime(long chatFavoritePopupTime) {
        this.chatFavoritePopupTime = chatFavoritePopupTime;
    }

    public void setDailyBonusPopup(boolean dailyBonusPopup) {
        this.dailyBonusPopup = dailyBonusPopup;
    }

    public void setNativeAdvertismentEnabled(boolean nativeAdvertismentEnabled) {
        this.nativeAdvertismentEnabled = nativeAdvertismentEnabled;
    }

    public void setProductLimitsEnabled(boolean productLimitsEnabled) {
        this.productLimitsEnabled = productLimitsEnabled;
    }

    public void setInfoBlock(InfoBlock infoBlock) {
        this.infoBlock = infoBlock;
    }

    public void setDiscounts(Discounts discounts) {
        this.discounts = discounts;
    }

    public void setDiscountPopup(boolean discountPopup) {
        this.discountPopup = discountPopup;
    }

    public void setTariffsEnabled(boolean tariffsEnabled) {
        this.tariffsEnabled = tariffsEnabled;
    }

    public void setVasPaid(boolean vasPaid) {
        isVasPaid = vasPaid;
    }

    public void setSellerProfileEnabled(boolean sellerProfileEnabled) {
        isSellerProfileEnabled = sellerProfileEnabled;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: two strings, then booleans as
     * single bytes, the popup time as a long, and the two parcelables. Adding, removing or
     * reordering a field on one side but not the other shifts every later read and corrupts the
     * object.
     */
    protected UserOptions(Parcel in) {
        banerGetcardPromo = in.readString();
        banerEnableDelivery = in.readString();
        // Booleans are rebuilt from the 1/0 bytes written by writeToParcel, and any non-zero byte
        // counts as true.
        authVerify = in.readByte() != 0;
        chatFavoriteEnabled = in.readByte() != 0;
        chatFavoritePopupTime = in.readLong();
        dailyBonusPopup = in.readByte() != 0;
        nativeAdvertismentEnabled = in.readByte() != 0;
        // The class loader of each nested type is passed so the nested object can be found when
        // unparceling. A null written by writeParcelable reads back as null.
        infoBlock = in.readParcelable(InfoBlock.class.getClassLoader());
        discounts = in.readParcelable(Discounts.class.getClassLoader());
        productLimitsEnabled = in.readByte() != 0;
        discountPopup = in.readByte() != 0;
        tariffsEnabled = in.readByte() != 0;
        isVasPaid = in.readByte() != 0;
        isSellerProfileEnabled = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here defines the parcel layout and must match the Parcel constructor field
     * for field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(banerGetcardPromo);
        dest.writeString(banerEnableDelivery);
        dest.writeByte((byte) (authVerify ? 1 : 0));
        dest.writeByte((byte) (chatFavoriteEnabled ? 1 : 0));
        dest.writeLong(chatFavoritePopupTime);
        dest.writeByte((byte) (dailyBonusPopup ? 1 : 0));
        dest.writeByte((byte) (nativeAdvertismentEnabled ? 1 : 0));
        dest.writeParcelable(infoBlock, flags);
        dest.writeParcelable(discounts, flags);
        dest.writeByte((byte) (productLimitsEnabled ? 1 : 0));
        dest.writeByte((byte) (discountPopup ? 1 : 0));
        dest.writeByte((byte) (tariffsEnabled ? 1 : 0));
        dest.writeByte((byte) (isVasPaid ? 1 : 0));
        dest.writeByte((byte) (isSellerProfileEnabled ? 1 : 0));
    }

    /**
     * These are the allowed values of the baner_* strings. getBanerGetcardPromo falls back to OFF
     * when the value is absent, while getBanerEnableDelivery returns null instead.
     */
    public static final class BANER_VALUE {
        public static final String OFF = "off";
        public static final String INSTALL = "install";
        public static final String ALWAYS = "always";
    }

    /**
     * hashCode covers a subset of the fields compared here. It must hash no field that equals
     * ignores, because that would let equal objects hash differently.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing classes rather than using instanceof means a subclass instance is never equal
        // to a UserOptions.
        if (o == null || UserOptions.class != o.getClass()) return false;

        UserOptions that = (UserOptions) o;

        if (authVerify != that.authVerify) return false;
        if (chatFavoriteEnabled != that.chatFavoriteEnabled) return false;
        if (chatFavoritePopupTime != that.chatFavoritePopupTime) return false;
        if (dailyBonusPopup != that.dailyBonusPopup) return false;
        if (discountPopup != that.discountPopup) return false;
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
        // Strings are compared null-safely: two nulls are equal, but null and non-null are not.
        if (banerGetcardPromo != null ? !banerGetcardPromo.equals(that.banerGetcardPromo) : that.banerGetcardPromo != null)
            return false;
        if (banerEnableDelivery != null ? !banerEnableDelivery.equals(that.banerEnableDelivery) : that.banerEnableDelivery != null)
            return false;
        return infoBlock != null ? infoBlock.equals(that.infoBlock) : that.infoBlock == null;

    }

    @Override
    public int hashCode() {
        // This is the usual 31-multiplier hash. Null references contribute 0, and booleans
        // contribute 1 or 0.
        int result = banerGetcardPromo != null ? banerGetcardPromo.hashCode() : 0;
        result = 31 * result + (banerEnableDelivery != null ? banerEnableDelivery.hashCode() : 0);
        result = 31 * result + (authVerify ? 1 : 0);
        result = 31 * result + (chatFavoriteEnabled ? 1 : 0);
        // Folds the 64-bit time into 32 bits by XOR of its two halves, so the high bits still
        // count. For example, 4294967296 (2^32) hashes to 1, while 300 hashes to 300.
        result = 31 * result + (int) (chatFavoritePopupTime ^ (chatFavoritePopupTime >>> 32));
        result = 31 * result + (dailyBonusPopup ? 1 : 0);
        result = 31 * result + (discountPopup ? 1 : 0);
        result = 31 * result + (tariffsEnabled ? 1 : 0);
        result = 31 * result + (isVasPaid ? 1 : 0);
        result = 31 * result + (isSellerProfileEnabled ? 1 : 0);
        result = 31 * result + (infoBlock != null ? infoBlock.hashCode() : 0);
        return result;
    }
}
