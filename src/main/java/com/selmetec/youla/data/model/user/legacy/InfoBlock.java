/*
 * Two visibility flags, one for the product list ("prod_list") and one for the profile
 * ("profile"). Gson fills them and they can be passed as a Parcelable. They are read through
 * showOnProductList and showOnProfile. Equality and hashing depend on both flags only.
 */
package com.selmetec.youla.data.model.user.legacy;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class InfoBlock implements Parcelable {
    public static final Creator<InfoBlock> CREATOR = new Creator<InfoBlock>() {
        @Override
        public InfoBlock createFromParcel(Parcel in) {
            return new InfoBlock(in);
        }

        @Override
        public InfoBlock[] newArray(int size) {
            return new InfoBlock[size];
        }
    };
    @SerializedName("prod_list")
    private boolean productList;
    @SerializedName("profile")
    private boolean profile;

    public InfoBlock(boolean productList, boolean profile) {
        this.productList = productList;
        this.profile = profile;
    }

    /**
     * The read order, productList then profile, must match writeToParcel. Each non-zero byte
     * becomes true.
     */
    protected InfoBlock(Parcel in) {
        productList = in.readByte() != 0;
        profile = in.readByte() != 0;
    }

    public boolean showOnProductList() {
        return productList;
    }

    public void setProductList(boolean productList) {
        this.productList = productList;
    }

    public boolean showOnProfile() {
        return profile;
    }

    public void setProfile(boolean profile) {
        this.profile = profile;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass means an instance of a subclass never equals an InfoBlock, even with
        // the same flags.
        if (o == null || getClass() != o.getClass()) return false;

        InfoBlock infoBlock = (InfoBlock) o;

        if (productList != infoBlock.productList) return false;
        return profile == infoBlock.profile;

    }

    @Override
    public int hashCode() {
        // Each pair of flags gives its own hash: (false,false)=0, (false,true)=1, (true,false)=31
        // and (true,true)=32. This stays consistent with equals.
        int result = (productList ? 1 : 0);
        result = 31 * result + (profile ? 1 : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (productList ? 1 : 0));
        dest.writeByte((byte) (profile ? 1 : 0));
    }
}
