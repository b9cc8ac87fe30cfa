/*
 * Parcelable action with code 26 that pairs a Dispute with an OrderEntity. Both go through the
 * parcel as nested Parcelables, and both must be present for the action to be valid.
 */
package com.selmetec.youla.actions;

import android.os.Parcel;
import android.os.Parcelable;

import com.selmetec.youla.models.Dispute;
import com.selmetec.youla.models.entity.OrderEntity;

public class DisputeHistoryAction extends YAction implements Parcelable {

    public static final Creator<DisputeHistoryAction> CREATOR = new Creator<DisputeHistoryAction>() {
        @Override
        public DisputeHistoryAction createFromParcel(Parcel in) {
            return new DisputeHistoryAction(in);
        }

        @Override
        public DisputeHistoryAction[] newArray(int size) {
            return new DisputeHistoryAction[size];
        }
    };


    private final Dispute dispute;
    private final OrderEntity orderEntity;

    DisputeHistoryAction(Dispute dispute, OrderEntity orderEntity) {
        super(26);
        this.dispute = dispute;
        this.orderEntity = orderEntity;
    }

    @Override public boolean isValidParams() {
        // Fails if either object is null; for example, a dispute with a null order gives false.
        return dispute != null && orderEntity != null;
    }

    protected DisputeHistoryAction(Parcel in) {
        super(in);
        // Each nested object is read with its own class's loader, and dispute is read before
        // orderEntity to match the write order.
        dispute = in.readParcelable(Dispute.class.getClassLoader());
        orderEntity = in.readParcelable(OrderEntity.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(dispute, flags);
        dest.writeParcelable(orderEntity, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Dispute getDispute() {
        return dispute;
    }

    /**
     * Returns orderEntity, even though the getter is named getOrder.
     */
    public OrderEntity getOrder() {
        return orderEntity;
    }
}
