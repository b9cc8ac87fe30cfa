/*
 * Copies from a product entity what the write-or-call flow needs: id, formatted price, name, owner
 * data, the phone and whether to show it, category ids, promotion flags and prices. Scalar fields
 * are copied once in the constructor, so later changes to the entity do not reach them. The entity
 * and owner themselves are also kept, and everything can travel between components as a
 * Parcelable.
 */
package com.selmetec.youla.models;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.selmetec.youla.R;
import com.selmetec.youla.models.entity.ProductEntity;
import com.selmetec.youla.data.model.user.legacy.LegacyUserEntity;
import com.selmetec.youla.utils.TypeFormatter;

public class ProductWriteCallInfo implements Parcelable {
    public static final String EXTRA_KEY = "key_product_write_call_info";
    private String id;
    private String formattedPrice;
    private String name;
    private String ownerId;
    private boolean isDisplayPhone;
    private int blackListStatus;
    private String phone;
    private String categoryId;
    private String subcategoryId;
    private Boolean isPromoted;
    private Boolean isPaidFeed;
    private boolean isCanBuy;
    private ProductEntity productEntity;
    private long price;
    private long discountedPrice;
    private int discount;
    private LegacyUserEntity owner;

    /**
     * The product must have a non-null owner, because the constructor calls getOwner() on it
     * repeatedly. position is used only to compute the paid-feed flag through isPaidAd.
     */
    public ProductWriteCallInfo(Context context, ProductEntity productEntity, int position) {
        this.id = productEntity.getId();
        // The displayed price is built by the cost formatter from the raw price, the category, and
        // the localized free, agreement and short rouble strings taken from context.
        TypeFormatter.CostFormatter.Builder formatterBuilder = TypeFormatter.CostFormatter.Builder(productEntity.getPrice());
        formatterBuilder.withCategory(productEntity.getCategory());
        formatterBuilder.withFree(context.getString(R.string.free));
        formatterBuilder.withAgreement(context.getString(R.string.agreement));
        formatterBuilder.withRoubleShort(context.getString(R.string.roubles_short));
        this.formattedPrice = formatterBuilder.build();
        this.name = productEntity.getName();
        this.ownerId = productEntity.getOwner().getId();
        // This is true only when the owner has settings and those settings allow showing the
        // phone. It is narrowed again below, once the phone number is known.
        this.isDisplayPhone = productEntity.getOwner().getSettings() != null
                && productEntity.getOwner().getSettings().isDisplayPhone();
        this.blackListStatus = productEntity.getOwner().getBlacklistStatus();
        String phoneNum = null;
        final LegacyUserEntity contractor = productEntity.getContractor();
        if (contractor != null) {
            phoneNum = contractor.getDisplayPhoneNum();
        }
        // The contractor's display phone is used when TypeFormatter.isEmpty reports it as not
        // empty; otherwise the owner's display phone is taken.
        this.phone = TypeFormatter.isEmpty(phoneNum) ?
                productEntity.getOwner().getDisplayPhoneNum() :
                phoneNum;
        // The phone is shown only when the owner's settings allow it and a number was found. For
        // example, if the settings allow it but both numbers are null, the flag becomes false.
        this.isDisplayPhone = isDisplayPhone && phone != null ;
        this.subcategoryId = productEntity.getSubcategory();
        this.categoryId = productEntity.getCategory();
        this.isPromoted = productEntity.isPromoted();
        this.isPaidFeed = productEntity.isPaidAd(position);
        this.isCanBuy = productEntity.isCanBuy();
        this.productEntity = productEntity;
        this.price = productEntity.getPrice();
        this.discountedPrice = productEntity.getDiscountedPrice();
        this.discount = productEntity.getDiscount();
        this.owner = productEntity.getOwner();

    }

    public String getId() {
        return id;
    }

    public String getFormattedPrice() {
        return formattedPrice;
    }

    public String getName() {
        return name;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public boolean isDisplayPhone() {
        return isDisplayPhone;
    }

    public int getBlackListStatus() {
        return blackListStatus;
    }

    public String getPhone() {
        return phone;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getSubcategoryId() {
        return subcategoryId;
    }

    public Boolean isPromoted() {
        return isPromoted;
    }

    public boolean isCanBuy() {
        return isCanBuy;
    }

    public ProductEntity getProductEntity() {
        return productEntity;
    }

    /**
     * A null isPaidFeed counts as false here.
     */
    public boolean getPaidFeed() {
        return isPaidFeed != null && isPaidFeed.booleanValue();
    }

    public long getPrice() {
        return price;
    }

    public long getDiscountedPrice() {
        return discountedPrice;
    }

    public int getDiscount() {
        return discount;
    }

    public LegacyUserEntity getOwner() {
        return owner;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.formattedPrice);
        dest.writeString(this.name);
        dest.writeString(this.ownerId);
        dest.writeByte((byte) (isDisplayPhone ? 1 : 0));
        dest.writeInt(this.blackListStatus);
        dest.writeString(this.phone);
        dest.writeString(this.categoryId);
        dest.writeString(this.subcategoryId);
        dest.writeInt(TypeFormatter.getPrimitiveBoolean(isPromoted));
        dest.writeInt(TypeFormatter.getPrimitiveBoolean(isPaidFeed));
        dest.writeByte((byte) (this.isCanBuy ? 1 : 0));
        dest.writeParcelable(this.productEntity, flags);
        dest.writeLong(price);
        dest.writeLong(discountedPrice);
        dest.writeInt(discount);
        dest.writeParcelable(owner, flags);
    }

    protected ProductWriteCallInfo(Parcel in) {
        this.id = in.readString();
        this.formattedPrice = in.readString();
        this.name = in.readString();
        this.ownerId = in.readString();
        this.isDisplayPhone = in.readByte() != 0;
        this.blackListStatus = in.readInt();
        this.phone = in.readString();
        this.categoryId = in.readString();
        this.subcategoryId = in.readString();
        this.isPromoted = TypeFormatter.getObjectBoolean(in.readInt());
        this.isPaidFeed = TypeFormatter.getObjectBoolean(in.readInt());
        this.isCanBuy = in.readByte() != 0;
        // Each nested Parcelable is read with its own class's loader, at the same position in the
        // order it was written.
        this.productEntity = in.readParcelable(ProductEntity.class.getClassLoader());
        this.price = in.readLong();
        this.discountedPrice = in.readLong();
        this.discount = in.readInt();
        this.owner = in.readParcelable(LegacyUserEntity.class.getClassLoader());
    }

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
        return 0;
    }
}
