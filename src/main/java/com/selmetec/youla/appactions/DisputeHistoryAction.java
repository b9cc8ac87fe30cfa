/*
 * Parcelable YAction carrying a Dispute and an OrderEntity, created by passing 26 to YAction.
 * isValidParams requires both objects, and the parcel form writes them after YAction's data.
 */
package com.selmetec.youla.appactions;

import android.os.Parcel;
import android.os.Parcelable;

import com.selmetec.youla.data.model.order.Dispute;
import com.selmetec.youla.data.model.order.OrderEntity;

public class DisputeHistoryAction extends YAction implements Parcelable {

    private final Dispute dispute;

    private final OrderEntity order;

    DisputeHistoryAction(Dispute dispute, OrderEntity order) {
        super(26);
        this.dispute = dispute;
        this.order = order;
    }

    public Dispute getDispute() {
        return dispute;
    }

    public OrderEntity getOrder() {
        return order;
    }

    /**
     * Invalid if either object is null; their contents are not inspected.
     */
    @Override
    public boolean isValidParams() {
        return dispute != null && order != null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes dispute, then order, after YAction's state; the Parcel constructor must read them in
     * this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.dispute, flags);
        dest.writeParcelable(this.order, flags);
    }

    protected DisputeHistoryAction(Parcel in) {
        super(in);
        // Each read uses the class loader of its own type so the nested Parcelables can be
        // recreated.
        this.dispute = in.readParcelable(Dispute.class.getClassLoader());
        this.order = in.readParcelable(OrderEntity.class.getClassLoader());
    }

    public static final Parcelable.Creator<DisputeHistoryAction> CREATOR = new Parcelable.Creator<DisputeHistoryAction>() {
        @Override
        public DisputeHistoryAction createFromParcel(Parcel source) {
            return new DisputeHistoryAction(source);
        }

        @Override
        public DisputeHistoryAction[] newArray(int size) {
            return new DisputeHistoryAction[size];
        }
    };
}
