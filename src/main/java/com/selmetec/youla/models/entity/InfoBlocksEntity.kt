/*
 * Holds three display switches that Gson reads from the JSON keys "prod_list", "profile" and
 * "prod_page".
 */
package com.selmetec.youla.models.entity

import android.os.Parcel
import android.os.Parcelable
import com.selmetec.youla.models.NoPasaran
import com.google.gson.annotations.SerializedName

class InfoBlocksEntity(
    @SerializedName("prod_list")  val prodList: Boolean,
    @SerializedName("profile")  val profile: Boolean,
    @SerializedName("prod_page")  val prodPage: Boolean
) : NoPasaran, Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Each boolean becomes an int of 1 or 0, in the fixed order prodList, profile, prodPage.
     * OptionsEntity writes these three ints inline inside its own parcel, so the order must not
     * change.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (prodList) 1 else 0)
        dest.writeInt(if (profile) 1 else 0)
        dest.writeInt(if (prodPage) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InfoBlocksEntity> = object : Parcelable.Creator<InfoBlocksEntity> {
            // Any nonzero int is read back as true, and exactly three ints are consumed.
            override fun createFromParcel(parcel: Parcel) = InfoBlocksEntity(
                    prodList = parcel.readInt() != 0,
                    profile = parcel.readInt() != 0,
                    prodPage = parcel.readInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<InfoBlocksEntity?>(size)
        }
    }

}
