/*
 * Holds the payment and delivery texts shown for a product and a flag for whether the product is
 * on sale with delivery. Gson fills it using the SerializedName keys, and it can travel in an
 * Android Parcel, whose writer and reader must handle the seven fields in the same order.
 */
package com.selmetec.youla.data.model.product;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ProductInfoEntity implements Parcelable {

    /**
     * A no-argument constructor lets Gson create instances before setting fields from the JSON
     * keys.
     */
    public ProductInfoEntity() {
    }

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

    /**
     * Filled from the JSON key is_product_sale, although the accessors call it deliverySale.
     */
    @SerializedName("is_product_sale")
    private boolean deliverySale;

    public String getDeliveryDescription() {
        return deliveryDescription;
    }

    public String getDeliveryPopupDescription() {
        return deliveryPopupDescription;
    }

    public String getDeliveryTitle() {
        return deliveryTitle;
    }

    public String getPaymentDescription() {
        return paymentDescription;
    }

    public String getPaymentPopupDescription() {
        return paymentPopupDescription;
    }

    public String getPaymentTitle() {
        return paymentTitle;
    }

    public boolean isDeliverySale() {
        return deliverySale;
    }

    public void setDeliveryDescription(String deliveryDescription) {
        this.deliveryDescription = deliveryDescription;
    }

    public void setDeliveryPopupDescription(String deliveryPopupDescription) {
        this.deliveryPopupDescription = deliveryPopupDescription;
    }

    public void setDeliverySale(boolean deliverySale) {
        this.deliverySale = deliverySale;
    }

    public void setDeliveryTitle(String deliveryTitle) {
        this.deliveryTitle = deliveryTitle;
    }

    public void setPaymentDescription(String paymentDescription) {
        this.paymentDescription = paymentDescription;
    }

    public void setPaymentPopupDescription(String paymentPopupDescription) {
        this.paymentPopupDescription = paymentPopupDescription;
    }

    public void setPaymentTitle(String paymentTitle) {
        this.paymentTitle = paymentTitle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The boolean is written as 1 or 0 after the six strings.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.paymentTitle);
        dest.writeString(this.paymentDescription);
        dest.writeString(this.paymentPopupDescription);
        dest.writeString(this.deliveryTitle);
        dest.writeString(this.deliveryDescription);
        dest.writeString(this.deliveryPopupDescription);
        dest.writeInt(this.deliverySale ? 1 : 0);
    }

    protected ProductInfoEntity(Parcel in) {
        this.paymentTitle = in.readString();
        this.paymentDescription = in.readString();
        this.paymentPopupDescription = in.readString();
        this.deliveryTitle = in.readString();
        this.deliveryDescription = in.readString();
        this.deliveryPopupDescription = in.readString();
        // Any positive int reads as true, matching the 1 that writeToParcel writes for true.
        this.deliverySale = in.readInt() > 0;
    }

    public static final Creator<ProductInfoEntity> CREATOR = new Creator<ProductInfoEntity>() {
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
