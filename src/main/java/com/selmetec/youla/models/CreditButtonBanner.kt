/*
 * Parcelable banner with an image source and a link. Both strings are written and read back in the
 * same order: src first, then link.
 */
package com.selmetec.youla.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class CreditButtonBanner(
        @SerializedName("src") val src : String,
        @SerializedName("link") val link : String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(src)
            writeString(link)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CreditButtonBanner> {

            // The read order must match writeToParcel, or the two values would come back swapped.
            override fun createFromParcel(parcel: Parcel): CreditButtonBanner {
                return CreditButtonBanner(
                        src = parcel.readString(),
                        link = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<CreditButtonBanner?> {
                return arrayOfNulls(size)
            }
        }
    }
}
