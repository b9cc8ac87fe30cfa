/*
 * Models a product discount that moves between a database row, a content provider insert and a
 * Parcel. valueOf reads a Cursor row by the same column names that getCv writes, so a row stored
 * through save can be read back with the same field values. save is the write path: it builds the
 * values from getCv, replaces product_id with the caller's id and inserts at
 * ProductDiscount.URI.FULL. writeToParcel and the Parcel constructor keep one field order, and
 * equals and hashCode cover the same six fields.
 */
package com.selmetec.youla.models.entity;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.selmetec.youla.database.models.ProductDiscount;

public class DiscountEntity extends YBaseEntity implements Parcelable{

    private boolean available;
    private String payButtonText;
    private String discountId;
    private String productId;
    private long discountPrice;
    private long discountCost;

    public DiscountEntity() {}

    @Override
    public String getId() {
        return discountId;
    }

    @Override
    public Uri getUri() {
        return ProductDiscount.URI.FULL;
    }

    @Override
    public ContentValues getCv(Integer params) {
        ContentValues cv = new ContentValues();
        cv.put("discount_id", discountId);
        cv.put("pay_button_text", payButtonText);
        cv.put("available", available);
        cv.put("price_after_discount", discountPrice);
        cv.put("discount_cost", discountCost);
        cv.put("product_id", productId);
        return cv;
    }

    @Override
    public String save(ContentResolver cr, Integer params, String... productId) {
        if(productId.length == 1 && !TextUtils.isEmpty(productId[0])) {
            ContentValues cv = getCv(params);
            // Overwrites the product_id that getCv copied from the field, so the row carries the
            // caller's product id even when this entity's own productId is null or different.
            cv.put("product_id", productId[0]);
            cr.insert(getUri(), cv);
            // Returns the discount id rather than the Uri that insert produced.
            return discountId;
        } else {
            throw new IllegalArgumentException("No product id parameter");
        }
    }

    public boolean isAvailable() {
        return available;
    }

    public String getPayButtonText() {
        return payButtonText;
    }

    public String getDiscountId() {
        return discountId;
    }

    public long getDiscountPrice() {
        return discountPrice;
    }

    public long getDiscountCost() {
        return discountCost;
    }

    public String getProductId() {
        return productId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || DiscountEntity.class != o.getClass()) return false;

        DiscountEntity that = (DiscountEntity) o;

        if (available != that.available) return false;
        if (discountPrice != that.discountPrice) return false;
        if (discountCost != that.discountCost) return false;
        if (payButtonText != null ? !payButtonText.equals(that.payButtonText) : that.payButtonText != null)
            return false;
        if (!discountId.equals(that.discountId)) return false;
        return productId != null ? productId.equals(that.productId) : that.productId == null;

    }

    @Override
    public int hashCode() {
        // Combines the same fields that equals compares, multiplying the running value by 31 at
        // each step.
        int result = (available ? 1 : 0);
        result = 31 * result + (payButtonText != null ? payButtonText.hashCode() : 0);
        result = 31 * result + discountId.hashCode();
        result = 31 * result + (productId != null ? productId.hashCode() : 0);
        // Folds the 64-bit long into an int by XOR of its high and low halves; for 4294967297
        // (high word 1, low word 1) this gives 4294967296, which casts to 0.
        result = 31 * result + (int) (discountPrice ^ (discountPrice >>> 32));
        result = 31 * result + (int) (discountCost ^ (discountCost >>> 32));
        return result;
    }

    public static DiscountEntity valueOf(Cursor cursor) {
        DiscountEntity discountEntity = new DiscountEntity();
        // Any positive integer in the available column reads as true; zero or a negative value
        // reads as false.
        discountEntity.available = cursor.getInt(cursor.getColumnIndex("available")) > 0;
        discountEntity.discountId = cursor.getString(cursor.getColumnIndex("discount_id"));
        discountEntity.payButtonText = cursor.getString(cursor.getColumnIndex("pay_button_text"));
        discountEntity.discountCost = cursor.getLong(cursor.getColumnIndex("discount_cost"));
        discountEntity.discountPrice = cursor.getLong(cursor.getColumnIndex("price_after_discount"));
        discountEntity.available = cursor.getInt(cursor.getColumnIndex("available")) > 0;
        discountEntity.productId = cursor.getString(cursor.getColumnIndex("product_id"));
        return discountEntity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean travels as one byte, 1 or 0, and the Parcel constructor treats any nonzero
        // byte as true.
        dest.writeByte(available ? (byte) 1 : (byte) 0);
        dest.writeString(payButtonText);
        dest.writeString(discountId);
        dest.writeString(productId);
        dest.writeLong(discountPrice);
        dest.writeLong(discountCost);
    }

    protected DiscountEntity(Parcel in) {
        // Reads in the exact order writeToParcel wrote; swapping two reads of the same type, such
        // as discountPrice and discountCost, would exchange their values without any error.
        available = in.readByte() != 0;
        payButtonText = in.readString();
        discountId = in.readString();
        productId = in.readString();
        discountPrice = in.readLong();
        discountCost = in.readLong();
    }

    public static final Parcelable.Creator<DiscountEntity> CREATOR = new Parcelable.Creator<DiscountEntity>() {
        @Override
        public DiscountEntity createFromParcel(Parcel source) {
            return new DiscountEntity(source);
        }

        @Override
        public DiscountEntity[] newArray(int size) {
            return new DiscountEntity[size];
        }
    };
}
