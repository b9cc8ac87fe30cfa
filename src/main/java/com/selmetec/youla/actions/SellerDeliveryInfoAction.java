/*
 * Carries a seller's UserDeliveryData as a Parcelable YAction. Its only constructor reads from a
 * Parcel, so instances here come through CREATOR. The delivery data is written after the YAction
 * part and read back after super(in), in that same order.
 */
package com.selmetec.youla.actions;

import android.os.Parcel;
import android.os.Parcelable;

import com.selmetec.youla.models.delivery.UserDeliveryData;

public class SellerDeliveryInfoAction extends YAction implements Parcelable {

    public static final Parcelable.Creator<SellerDeliveryInfoAction> CREATOR = new Parcelable.Creator<SellerDeliveryInfoAction>() {
        @Override
        public SellerDeliveryInfoAction createFromParcel(Parcel in) {
            return new SellerDeliveryInfoAction(in);
        }

        @Override
        public SellerDeliveryInfoAction[] newArray(int size) {
            return new SellerDeliveryInfoAction[size];
        }
    };

    private final UserDeliveryData userDeliveryData;

    protected SellerDeliveryInfoAction(Parcel in) {
        super(in);
        // The class loader is UserDeliveryData's own, so readParcelable can find that class when
        // unparceling.
        userDeliveryData = in.readParcelable(UserDeliveryData.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.userDeliveryData, flags);
    }

    public UserDeliveryData getUserDeliveryData() {
        return userDeliveryData;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
