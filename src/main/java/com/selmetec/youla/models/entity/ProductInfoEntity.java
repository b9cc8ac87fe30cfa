/*
 * Carries payment and delivery texts for a product, built from JSON through the serialized names,
 * from a database cursor, or from a Parcel. The cursor constructor reads columns named by
 * Product.FIELDS, and writeToParcel and the Parcel constructor list the seven fields in the same
 * order. No shown method changes a field after construction; the getters only read.
 */
package com.selmetec.youla.models.entity;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.selmetec.youla.database.models.Product;
import com.google.gson.annotations.SerializedName;

public class ProductInfoEntity implements Parcelable {

    @SerializedName("payment_info_title")
    private String paymentTitle;

    @SerializedName("payment_info_description")
    private String paymentDescription;

    @SerializedName("payment_info_popup_description")
    private String paymentPopupDescription;

    @SerializedName("delivery_info_title")
    private String deliveryTitle;

    @SerializedName("delivery_info_description")
    private String deliveryDescription;

    @SerializedName("delivery_info_popup_description")
    private String deliveryPopupDescription;

    @SerializedName("is_product_sale")
    private boolean deliverySale;

    /**
     * The cursor must already be positioned on the row to read; each column is looked up by its
     * name in Product.FIELDS.
     */
    public ProductInfoEntity(Cursor cursor) {
        paymentTitle = cursor.getString(cursor.getColumnIndex(Product.FIELDS.INFO_PAYMENT_TITLE));
        paymentDescription = cursor.getString(cursor.getColumnIndex(Product.FIELDS.INFO_PAYMENT_DESCRIPTION));
        paymentPopupDescription = cursor.getString(cursor.getColumnIndex(Product.FIELDS.INFO_PAYMENT_POPUP_DESCRIPTION));
        deliveryTitle = cursor.getString(cursor.getColumnIndex(Product.FIELDS.INFO_DELIVERY_TITLE));
        deliveryDescription = cursor.getString(cursor.getColumnIndex(Product.FIELDS.INFO_DELIVERY_DESCRIPTION));
        deliveryPopupDescription = cursor.getString(cursor.getColumnIndex(Product.FIELDS.INFO_DELIVERY_POPUP_DESCRIPTION));
        // The sale flag is stored as an integer, and any value above 0 counts as true.
        deliverySale = cursor.getInt(cursor.getColumnIndex(Product.FIELDS.INFO_DELIVERY_SALE)) > 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.paymentTitle);
        dest.writeString(this.paymentDescription);
        dest.writeString(this.paymentPopupDescription);
        dest.writeString(this.deliveryTitle);
        dest.writeString(this.deliveryDescription);
        dest.writeString(this.deliveryPopupDescription);
        // The boolean goes out as int 1 or 0 and is read back with > 0, the same rule the cursor
        // constructor uses.
        dest.writeInt(this.deliverySale ? 1 : 0);
    }

    /**
     * Reads the six strings and the flag in the order writeToParcel wrote them; since the payment
     * and delivery texts are all strings, reordering either side would swap texts without any
     * error.
     */
    protected ProductInfoEntity(Parcel in) {
        this.paymentTitle = in.readString();
        this.paymentDescription = in.readString();
        this.paymentPopupDescription = in.readString();
        this.deliveryTitle = in.readString();
        this.deliveryDescription = in.readString();
        this.deliveryPopupDescription = in.readString();
        this.deliverySale = in.readInt() > 0;
    }

    public String getPaymentTitle() {
        return paymentTitle;
    }

    public String getPaymentDescription() {
        return paymentDescription;
    }

    public String getPaymentPopupDescription() {
        return paymentPopupDescription;
    }

    public String getDeliveryTitle() {
        return deliveryTitle;
    }

    public String getDeliveryDescription() {
        return deliveryDescription;
    }

    public String getDeliveryPopupDescription() {
        return deliveryPopupDescription;
    }

    public boolean isDeliverySale() {
        return deliverySale;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ProductInfoEntity> CREATOR = new Parcelable.Creator<ProductInfoEntity>() {
        @Override
        public ProductInfoEntity createFromParcel(Parcel source) {
            return new ProductInfoEntity(source);
        }

        @Override
        public ProductInfoEntity[] newArray(int size) {
            return new ProductInfoEntity[size];
        }
    };
}
