/*
 * Opens a product screen for a given ProductEntity and analytics Source, as an action with id 3.
 * getInstance builds a minimal entity from a product id, a seller id and a price, and getIntent
 * turns the stored entity into a ProductIntent that also forwards any nested action held by
 * YAction. Both fields are parceled after the base fields, entity first and source second, and are
 * read back in that order.
 */
package com.selmetec.youla.appactions;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.selmetec.youla.analitycs.api.model.Source;
import com.selmetec.youla.data.model.product.ProductEntity;
import com.selmetec.youla.data.model.user.legacy.LegacyUserEntity;
import com.selmetec.youla.features.product.details.presentation.ProductIntent;
import com.selmetec.youla.presentation.intent.YIntent;

public class ProductAction extends YAction implements Parcelable {

    public static final Parcelable.Creator<ProductAction> CREATOR = new Parcelable.Creator<ProductAction>() {
        @Override
        public ProductAction createFromParcel(Parcel in) {
            return new ProductAction(in);
        }

        @Override
        public ProductAction[] newArray(int size) {
            return new ProductAction[size];
        }
    };

    private final ProductEntity productEntity;
    @NonNull
    private final Source source;

    public ProductAction(@NonNull ProductEntity productEntity, @NonNull Source source) {
        super(3);
        this.productEntity = productEntity;
        this.source = source;
    }

    /**
     * Only the id, the owner id and the price are set on a fresh entity, so all other fields keep
     * ProductEntity's defaults; the source is always Source.Screen.DEFAULT.
     */
    public static ProductAction getInstance(String productId, String userId, long price) {
        ProductEntity productEntity = new ProductEntity();
        productEntity.setId(productId);
        LegacyUserEntity seller = new LegacyUserEntity();
        seller.setId(userId);
        productEntity.setOwner(seller);
        productEntity.setPrice(price);
        return new ProductAction(productEntity, new Source(Source.Screen.DEFAULT));
    }

    @Override
    public YIntent getIntent() {
        // Type and id are read from the entity, so this needs a non-null productEntity, which is
        // exactly what isValidParams checks.
        return new ProductIntent()
                .force()
                .withProductEntity(productEntity)
                .withType(productEntity.getType())
                .withProductId(productEntity.getId())
                .withSource(source)
                .withAction(getAction());
    }

    public ProductEntity getProductEntity() {
        return productEntity;
    }

    @NonNull
    public Source getSource() {
        return source;
    }

    @Override
    public boolean isValidParams() {
        return productEntity != null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.productEntity, flags);
        dest.writeParcelable(this.source, flags);
    }

    protected ProductAction(Parcel in) {
        super(in);
        // The read order mirrors writeToParcel: entity before source.
        this.productEntity = in.readParcelable(ProductEntity.class.getClassLoader());
        this.source = in.readParcelable(Source.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
