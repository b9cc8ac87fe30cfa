/*
 * Parcelable action that passes code 39 to YAction and carries one ProductEntity, which is written
 * to the parcel after the YAction fields.
 */
package com.selmetec.youla.actions;

import android.os.Parcel;
import android.os.Parcelable;

import com.selmetec.youla.models.entity.ProductEntity;

public class AuthChatAmRuAction extends YAction implements Parcelable{
    public static final Creator<AuthChatAmRuAction> CREATOR = new Creator<AuthChatAmRuAction>() {
        @Override
        public AuthChatAmRuAction createFromParcel(Parcel in) {
            return new AuthChatAmRuAction(in);
        }

        @Override
        public AuthChatAmRuAction[] newArray(int size) {
            return new AuthChatAmRuAction[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    private final ProductEntity productEntity;

    /**
     * Package-private; the entity is stored without a check and may be null.
     */
    AuthChatAmRuAction(ProductEntity productEntity) {
        super(39);
        this.productEntity = productEntity;
    }

    public ProductEntity getProductEntity(){
        return productEntity;
    }

    protected AuthChatAmRuAction(Parcel in) {
        super(in);
        // Uses ProductEntity's class loader so the nested Parcelable can be resolved. A null
        // entity written by writeParcelable comes back as null.
        this.productEntity = in.readParcelable(ProductEntity.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(productEntity, flags);
    }
}
