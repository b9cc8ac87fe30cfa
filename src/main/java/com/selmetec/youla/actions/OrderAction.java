/*
 * Carries an order entity as a parcelable action with id 25, the id that YAction's class-loader
 * switch maps to this class. The action is valid only when an order is present. Parceling writes
 * the base fields first and then the order, and the parcel constructor reads them back in that
 * same order.
 */
package com.selmetec.youla.actions;

import android.os.Parcel;
import android.os.Parcelable;

import com.selmetec.youla.models.entity.OrderEntity;

public class OrderAction extends YAction implements Parcelable {
    public static final Creator<OrderAction> CREATOR = new Creator<OrderAction>() {
        @Override
        public OrderAction createFromParcel(Parcel in) {
            return new OrderAction(in);
        }

        @Override
        public OrderAction[] newArray(int size) {
            return new OrderAction[size];
        }
    };
    
    private final OrderEntity orderEntity;

    public OrderAction(OrderEntity orderEntity) {
        super(25);
        this.orderEntity = orderEntity;
    }

    @Override
    public boolean isValidParams() {
        return orderEntity != null;
    }

    /**
     * The order must be read after super(in) has consumed the base fields, matching the sequence
     * in writeToParcel.
     */
    protected OrderAction(Parcel in) {
        super(in);
        orderEntity = in.readParcelable(OrderEntity.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(orderEntity, flags);
    }

    public OrderEntity getOrder() {
        return orderEntity;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
