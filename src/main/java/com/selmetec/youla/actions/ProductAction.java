/*
 * Wraps a product entity as action id 3 and turns it into a ProductIntent that opens that product.
 * One constructor sets a referrer code and the other sets an analytics source. getIntent forwards
 * both, adding the source only when one was given. Parceling appends the product, the referrer
 * code and the source after the base fields, in the order the parcel constructor reads them.
 */
package com.selmetec.youla.actions;

import android.os.Parcel;
import android.os.Parcelable;

import com.selmetec.youla.analitycs.Source;
import com.selmetec.youla.intent.ProductIntent;
import com.selmetec.youla.intent.YIntent;
import com.selmetec.youla.models.entity.ProductEntity;

public class ProductAction extends YAction implements Parcelable {
    public static final Creator<ProductAction> CREATOR = new Creator<ProductAction>() {
        @Override
        public ProductAction createFromParcel(Parcel in) {
            return new ProductAction(in);
        }

        @Override
        public ProductAction[] newArray(int size) {
            return new ProductAction[size];
        }
    };
    
    private ProductEntity productEntity;
    private int referrerCode;
    private Source source;

    public ProductAction(ProductEntity productEntity, int referrerCode) {
        super(3);
        this.productEntity = productEntity;
        this.referrerCode = referrerCode;
    }

    /**
     * Opened from a screen known by its analytics source rather than a referrer code; the source
     * travels on to the product screen.
     */
    public ProductAction(ProductEntity productEntity, Source source) {
        super(3);
        this.productEntity = productEntity;
        this.source = source;
    }

    @Override
    public boolean isValidParams() {
        return productEntity != null;
    }

    /**
     * Relies on isValidParams having held, because productEntity is dereferenced for its type and
     * id. When the action was built with a Source, referrerCode is still forwarded with its
     * default of 0. The nested action from getAction is passed along on the intent.
     */
    @Override
    public YIntent getIntent() {
        ProductIntent productIntent = new ProductIntent();
        productIntent.force();
        productIntent.withProductEntity(productEntity);
        productIntent.withType(productEntity.getType());
        productIntent.withProductId(productEntity.getId());
        productIntent.withReferrerCode(referrerCode);
        if (source != null) {
            productIntent.withSource(source);
        }
        productIntent.withAction(getAction());
        return productIntent;
    }

    /**
     * The read order here must match writeToParcel: product, referrer code, then source. The
     * source comes back null when the action was built with a referrer code.
     */
    protected ProductAction(Parcel in) {
        super(in);
        productEntity = in.readParcelable(ProductEntity.class.getClassLoader());
        referrerCode = in.readInt();
        source = in.readParcelable(Source.class.getClassLoader());
    }

    public ProductEntity getProductEntity() {
        return productEntity;
    }

    public int getReferrerCode() {
        return referrerCode;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(productEntity, flags);
        dest.writeInt(referrerCode);
        dest.writeParcelable(source, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
