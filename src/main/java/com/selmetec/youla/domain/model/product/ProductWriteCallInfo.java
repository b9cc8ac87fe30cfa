/*
 * Holds a snapshot of a product, its owner, its price data and a resolved contact phone, built
 * from a ProductEntity. It is passed between Android components as a Parcelable. The constructor
 * settles the phone number and whether it may be shown. writeToParcel and the Parcel constructor
 * must handle the fields in exactly the same order, or the restored values land in the wrong
 * fields.
 */
package com.selmetec.youla.domain.model.product;

import android.os.Parcel;
import android.os.Parcelable;

import com.selmetec.youla.analitycs.api.model.Source;
import com.selmetec.youla.base.utils.ktx.StringKt;
import com.selmetec.youla.data.model.product.ProductEntity;
import com.selmetec.youla.data.model.user.legacy.LegacyUserEntity;
import com.selmetec.youla.utils.CostFormatter;
import com.selmetec.youla.utils.TypeFormatter;

public class ProductWriteCallInfo implements Parcelable {
    public static final String EXTRA_KEY = "key_product_write_call_info";

    private final String id;
    private final String formattedPrice;
    private final String name;
    private final String ownerId;
    private boolean isDisplayPhone;
    private final int blackListStatus;
    private String phone;
    private final String categoryId;
    private final String subcategoryId;
    private final boolean isCanBuy;
    private final ProductEntity productEntity;
    private final long price;
    private final long discountedPrice;
    private final int discount;
    private final LegacyUserEntity owner;
    private final Source source;

    /**
     * productEntity.getOwner() is read without a null check in several places, so the entity must
     * have an owner.
     */
    public ProductWriteCallInfo(ProductEntity productEntity, String userProfilePhone, Source source, CostFormatter costFormatter) {
        this.id = productEntity.getId();
        this.source = source;
        // The formatter receives both the numeric price and the price text, so the shown string
        // may come from either.
        this.formattedPrice = costFormatter.getPriceFormatter().format(productEntity.getPrice(), productEntity.getPriceText());
        this.name = productEntity.getName();
        this.ownerId = productEntity.getOwner().getId();
        // This first flag is true when the caller's phone is non-blank, or when the owner has
        // settings that allow showing the phone. It is narrowed again below, once the phone is
        // known.
        this.isDisplayPhone = !StringKt.isBlankOrNull(userProfilePhone) || (productEntity.getOwner().getSettings() != null && productEntity.getOwner().getSettings().isDisplayPhone());
        this.blackListStatus = productEntity.getOwner().getBlacklistStatus();
        // With no contractor, the contractor phone stays null and the owner's phone is used below.
        LegacyUserEntity contractor = productEntity.getContractor();
        String contractorPhoneNumber = null;
        if (contractor != null) {
            contractorPhoneNumber = contractor.getDisplayPhoneNum();
        }
        // The phone is taken in this order: the caller's phone if non-blank, then the contractor's
        // display phone if non-empty, then the owner's display phone. For example, a blank caller
        // phone, no contractor and owner phone P give phone = P.
        if (StringKt.isBlankOrNull(userProfilePhone)) {
            if (!TypeFormatter.isEmpty(contractorPhoneNumber)) {
                userProfilePhone = contractorPhoneNumber;
            } else {
                userProfilePhone = productEntity.getOwner().getDisplayPhoneNum();
            }
        }
        this.phone = userProfilePhone;
        // The flag stays true only if it was already true and a phone was found. For example, a
        // blank caller phone and owner settings allowing display, but a null owner phone, give
        // false.
        isDisplayPhone = !isDisplayPhone || this.phone == null ? false : true;
        this.subcategoryId = productEntity.getSubcategory();
        this.categoryId = productEntity.getCategory();
        this.isCanBuy = productEntity.isCanBuy();
        this.productEntity = productEntity;
        this.price = productEntity.getPrice();
        this.discountedPrice = productEntity.getDiscountedPrice();
        this.discount = productEntity.getDiscount();
        this.owner = productEntity.getOwner();
    }

    //Get\set поля заполненные в конструкторе

    public int getBlackListStatus() {
        return blackListStatus;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public int getDiscount() {
        return discount;
    }

    public long getDiscountedPrice() {
        return discountedPrice;
    }

    public String getFormattedPrice() {
        return formattedPrice;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public LegacyUserEntity getOwner() {
        return owner;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public String getPhone() {
        return phone;
    }

    public long getPrice() {
        return price;
    }

    public ProductEntity getProductEntity() {
        return productEntity;
    }

    public String getSubcategoryId() {
        return subcategoryId;
    }

    public boolean isCanBuy() {
        return isCanBuy;
    }

    public boolean isDisplayPhone() {
        return isDisplayPhone;
    }

    /**
     * This changes only the phone; isDisplayPhone keeps the value computed in the constructor.
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }


    /**
     * The field order here is the wire format that the Parcel constructor reads back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.formattedPrice);
        dest.writeString(this.name);
        dest.writeString(this.ownerId);
        // Parcel has no boolean writer used here, so each flag goes out as a byte, 1 or 0.
        dest.writeByte(this.isDisplayPhone ? (byte) 1 : (byte) 0);
        dest.writeInt(this.blackListStatus);
        dest.writeString(this.phone);
        dest.writeString(this.categoryId);
        dest.writeString(this.subcategoryId);
        dest.writeByte(this.isCanBuy ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.productEntity, flags);
        dest.writeLong(this.price);
        dest.writeLong(this.discountedPrice);
        dest.writeInt(this.discount);
        dest.writeParcelable(this.owner, flags);
        dest.writeParcelable(this.source, flags);
    }

    /**
     * Reads the fields in the same order writeToParcel wrote them. Any change to one method must
     * be mirrored in the other.
     */
    protected ProductWriteCallInfo(Parcel in) {
        this.id = in.readString();
        this.formattedPrice = in.readString();
        this.name = in.readString();
        this.ownerId = in.readString();
        // Any non-zero byte reads back as true, matching the 1/0 encoding.
        this.isDisplayPhone = in.readByte() != 0;
        this.blackListStatus = in.readInt();
        this.phone = in.readString();
        this.categoryId = in.readString();
        this.subcategoryId = in.readString();
        this.isCanBuy = in.readByte() != 0;
        // Each nested Parcelable is read with its own class's loader so that it can be
        // instantiated.
        this.productEntity = in.readParcelable(ProductEntity.class.getClassLoader());
        this.price = in.readLong();
        this.discountedPrice = in.readLong();
        this.discount = in.readInt();
        this.owner = in.readParcelable(LegacyUserEntity.class.getClassLoader());
        this.source = in.readParcelable(Source.class.getClassLoader());
    }

    /**
     * Android uses CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<ProductWriteCallInfo> CREATOR = new Creator<ProductWriteCallInfo>() {
        @Override
        public ProductWriteCallInfo createFromParcel(Parcel source) {
            return new ProductWriteCallInfo(source);
        }

        @Override
        public ProductWriteCallInfo[] newArray(int size) {
            return new ProductWriteCallInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }
}
