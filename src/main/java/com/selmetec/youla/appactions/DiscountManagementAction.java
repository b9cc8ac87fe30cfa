/*
 * Parcelable YAction holding a required SourceScreen and an optional product id, which getIntent
 * turns into a DiscountManagementIntent. It is created by passing 41 to YAction. The parcel form
 * appends the product id and then the source after YAction's data.
 */
package com.selmetec.youla.appactions;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selmetec.youla.analitycs.api.model.SourceScreen;
import com.selmetec.youla.features.discount_management.presentation.DiscountManagementIntent;
import com.selmetec.youla.presentation.intent.YIntent;

public class DiscountManagementAction extends YAction implements Parcelable {

    @NonNull
    private final SourceScreen source;

    /**
     * Optional; getIntent passes it through to withProductId even when null.
     */
    @Nullable
    private String productId;

    DiscountManagementAction(@NonNull SourceScreen source) {
        super(41);
        this.source = source;
    }

    @Nullable
    public String getProductId() {
        return productId;
    }

    @NonNull
    public SourceScreen getSource() {
        return source;
    }

    /**
     * Builds a fresh intent on each call from the current source and product id.
     */
    @Override
    public YIntent getIntent() {
        return new DiscountManagementIntent(source).withProductId(productId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The product id is written before the source, the reverse of field order; the Parcel
     * constructor reads them in the same order, and the two must stay in step.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.productId);
        dest.writeParcelable(this.source, flags);
    }

    protected DiscountManagementAction(Parcel in) {
        super(in);
        this.productId = in.readString();
        // SourceScreen's class loader is needed to recreate the nested Parcelable.
        this.source = in.readParcelable(SourceScreen.class.getClassLoader());
    }

    public static final Parcelable.Creator<DiscountManagementAction> CREATOR = new Parcelable.Creator<DiscountManagementAction>() {
        @Override
        public DiscountManagementAction createFromParcel(Parcel source) {
            return new DiscountManagementAction(source);
        }

        @Override
        public DiscountManagementAction[] newArray(int size) {
            return new DiscountManagementAction[size];
        }
    };
}
