/*
 * Parcelable action with code 41 that holds a SourceScreen and a product id and turns them into a
 * DiscountManagementIntent when asked.
 */
package com.selmetec.youla.actions;

import android.os.Parcel;
import android.os.Parcelable;

import com.selmetec.youla.intent.DiscountManagementIntent;
import com.selmetec.youla.intent.YIntent;
import com.selmetec.youla.models.analytics.SourceScreen;

public class DiscountManagementAction extends YAction implements Parcelable {

    public static final Creator<DiscountManagementAction> CREATOR = new Creator<DiscountManagementAction>() {
        @Override
        public DiscountManagementAction createFromParcel(Parcel in) {
            return new DiscountManagementAction(in);
        }

        @Override
        public DiscountManagementAction[] newArray(int size) {
            return new DiscountManagementAction[size];
        }
    };

    private String productId;
    private SourceScreen source;

    /**
     * The constructor takes only the source; productId gets a value when the action is rebuilt
     * from a parcel that carried one.
     */
    DiscountManagementAction(SourceScreen source) {
        super(41);
        this.source = source;
    }

    @Override
    public YIntent getIntent() {
        DiscountManagementIntent intent = new DiscountManagementIntent(source);
        intent.withProductId(productId);
        return intent;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes productId before source, and the Parcel constructor reads them back in that same
        // order.
        super.writeToParcel(dest, flags);
        dest.writeString(productId);
        dest.writeParcelable(source, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected DiscountManagementAction(Parcel in) {
        super(in);
        this.productId = in.readString();
        this.source = in.readParcelable(SourceScreen.class.getClassLoader());
    }

    public SourceScreen getSource() {
        return source;
    }
}
