/*
 * Carries a seller's delivery data and a list of cities as a Parcelable YAction. The only
 * constructor shown takes a Parcel, so instances here come from CREATOR. The order is YAction
 * fields, then the delivery data, then the city list, and writeToParcel and the constructor must
 * keep that same order.
 */
package com.selmetec.youla.actions;

import android.os.Parcel;
import android.os.Parcelable;

import com.selmetec.youla.models.delivery.UserDeliveryData;
import com.selmetec.youla.models.geo.GeoObject;

import java.util.List;

public class SellerDeliveryCityAction extends YAction implements Parcelable {

    public static final Parcelable.Creator<SellerDeliveryCityAction> CREATOR = new Parcelable.Creator<SellerDeliveryCityAction>() {
        @Override
        public SellerDeliveryCityAction createFromParcel(Parcel in) {
            return new SellerDeliveryCityAction(in);
        }

        @Override
        public SellerDeliveryCityAction[] newArray(int size) {
            return new SellerDeliveryCityAction[size];
        }
    };

    private final UserDeliveryData userDeliveryData;
    private final List<GeoObject> cities;

    protected SellerDeliveryCityAction(Parcel in) {
        super(in);
        userDeliveryData = in.readParcelable(UserDeliveryData.class.getClassLoader());
        // Each GeoObject is rebuilt through its CREATOR. If a null list was written,
        // writeTypedList records that, and this read returns null, not an empty list.
        cities = in.createTypedArrayList(GeoObject.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.userDeliveryData, flags);
        dest.writeTypedList(this.cities);
    }

    public UserDeliveryData getUserDeliveryData() {
        return userDeliveryData;
    }

    /**
     * Returns the stored list itself, so changes made by a caller are visible to every other
     * holder of this action.
     */
    public List<GeoObject> getCities() {
        return cities;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
