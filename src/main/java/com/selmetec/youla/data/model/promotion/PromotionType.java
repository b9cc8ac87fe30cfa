/*
 * Maps a promotion offer from JSON through Gson's @SerializedName keys, and carries it between
 * Android components as a Parcelable. The Parcel constructor and writeToParcel must handle the
 * same fields in the same order, because a Parcel holds no field names, only a sequence of values.
 * The accessors are plain getters and setters over those fields. getIconUrl and getIconPopupUrl
 * are null-safe shortcuts into the two Icon objects. The class is marked @Deprecated.
 */
package com.selmetec.youla.data.model.promotion;

import android.os.Parcel;
import android.os.Parcelable;

import com.selmetec.youla.data.model.entity.Icon;
import com.google.gson.annotations.SerializedName;

@Deprecated
public class PromotionType implements Parcelable {
    public static final String EXTRA_KEY = "promotion_type_extra_key";

    /**
     * The Android Parcelable contract requires this CREATOR: createFromParcel rebuilds an instance
     * through the Parcel constructor, and newArray allocates a typed array of the requested size.
     */
    public static final Creator<PromotionType> CREATOR = new Creator<PromotionType>() {
        @Override
        public PromotionType createFromParcel(Parcel in) {
            return new PromotionType(in);
        }

        @Override
        public PromotionType[] newArray(int size) {
            return new PromotionType[size];
        }
    };
    @SerializedName("id")
    private long id;
    /**
     * The JSON key "title" fills the field called name, which getName and setName expose, so a
     * search for "title" will not find the accessors.
     */
    @SerializedName("title")
    private String name;

    @SerializedName("alias")
    private String alias;

    @SerializedName("popup_url")
    private String popupUrl;
    @SerializedName("description")
    private String description;
    /**
     * "price_from" maps to priceMin and "price_from_orig" maps to originalPriceMin, so the two
     * price fields differ only by the "_orig" suffix in JSON.
     */
    @SerializedName("price_from")
    private long priceMin;
    @SerializedName("price_from_orig")
    private long originalPriceMin;
    @SerializedName("price_discount")
    private long priceDiscount;
    @SerializedName("main_icon")
    private Icon mainIcon;
    @SerializedName("popup_icon")
    private Icon popupIcon;
    @SerializedName("discount")
    private int discount;
    @SerializedName("button_text")
    private String buttonText;
    @SerializedName("bonus_percent")
    private int bonusPercent;
    @SerializedName("bonus_cost_from")
    private long bonusCostFrom;
    @SerializedName("bonus_cnt_from")
    private int bonusCountFrom;

    /**
     * Every field keeps its default here: 0 for numbers and null for strings and icons. Gson or
     * the setters fill them in afterwards.
     */
    public PromotionType() {

    }

    /**
     * The reads must follow writeToParcel exactly. If popupUrl and description were swapped on one
     * side only, each field would receive the other's string, and a type mismatch further down
     * would misread every later value.
     */
    protected PromotionType(Parcel in) {
        id = in.readLong();
        name = in.readString();
        alias = in.readString();
        popupUrl = in.readString();
        description = in.readString();
        priceMin = in.readLong();
        originalPriceMin = in.readLong();
        priceDiscount = in.readLong();
        // The Icon class loader lets readParcelable resolve the Icon type. An icon written as null
        // comes back as null.
        mainIcon = in.readParcelable(Icon.class.getClassLoader());
        popupIcon = in.readParcelable(Icon.class.getClassLoader());
        discount = in.readInt();
        buttonText = in.readString();
        bonusPercent = in.readInt();
        bonusCostFrom = in.readLong();
        bonusCountFrom = in.readInt();
    }

    public long getId() {
        return id;
    }

    /**
     * This returns the same long as getId and performs no narrowing to int.
     */
    public long getIntId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPopupUrl() {
        return popupUrl;
    }

    public void setPopupUrl(String popupUrl) {
        this.popupUrl = popupUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getPriceMin() {
        return priceMin;
    }

    public void setPriceMin(long priceMin) {
        this.priceMin = priceMin;
    }

    public long getOriginalPriceMin() {
        return originalPriceMin;
    }

    public void setOriginalPriceMin(long originalPriceMin) {
        this.originalPriceMin = originalPriceMin;
    }

    public long getPriceDiscount() {
        return priceDiscount;
    }

    public void setPriceDiscount(long priceDiscount) {
        this.priceDiscount = priceDiscount;
    }

    public Icon getMainIcon() {
        return mainIcon;
    }

    public void setMainIcon(Icon mainIcon) {
        this.mainIcon = mainIcon;
    }

    public Icon getPopupIcon() {
        return popupIcon;
    }

    public void setPopupIcon(Icon popupIcon) {
        this.popupIcon = popupIcon;
    }

    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public int getBonusPercent() {
        return bonusPercent;
    }

    public void setBonusPercent(int bonusPercent) {
        this.bonusPercent = bonusPercent;
    }

    public long getBonusCostFrom() {
        return bonusCostFrom;
    }

    public void setBonusCostFrom(long bonusCostFrom) {
        this.bonusCostFrom = bonusCostFrom;
    }

    /**
     * The int argument widens to long and writes the same field as the long overload.
     */
    public void setBonusCostFrom(int bonusCostFrom) {
        this.bonusCostFrom = bonusCostFrom;
    }

    public int getBonusCountFrom() {
        return bonusCountFrom;
    }

    public void setBonusCountFrom(int bonusCountFrom) {
        this.bonusCountFrom = bonusCountFrom;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel contains no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(alias);
        dest.writeString(popupUrl);
        dest.writeString(description);
        dest.writeLong(priceMin);
        dest.writeLong(originalPriceMin);
        dest.writeLong(priceDiscount);
        // writeParcelable records the class name before the contents, which lets the matching
        // readParcelable rebuild the icon, or restore null.
        dest.writeParcelable(mainIcon, flags);
        dest.writeParcelable(popupIcon, flags);
        dest.writeInt(discount);
        dest.writeString(buttonText);
        dest.writeInt(bonusPercent);
        dest.writeLong(bonusCostFrom);
        dest.writeInt(bonusCountFrom);
    }

    /**
     * The result is null when no main icon was set. Otherwise it is the icon's getAnd value.
     * getIconPopupUrl does the same for popupIcon.
     */
    public String getIconUrl() {
        return (mainIcon != null) ? mainIcon.getAnd() : null;
    }

    public String getIconPopupUrl() {
        return (popupIcon != null) ? popupIcon.getAnd() : null;
    }
}
