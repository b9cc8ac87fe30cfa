/*
 * Holds a type and url pair that Gson maps from JSON and that is passed between components as a
 * Parcelable, with writeToParcel and createFromParcel agreeing on a type-then-url order.
 */
package com.selmetec.youla.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class CreditButtonPixel(
        @SerializedName("type") val type:String,
        @SerializedName("url") val url:String
) : Parcelable {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<CreditButtonPixel> = object: Parcelable.Creator<CreditButtonPixel>{
            override fun createFromParcel(parcel: Parcel): CreditButtonPixel {
                // Both values are strings, so a mismatched read order would not fail but would
                // exchange type and url.
                return CreditButtonPixel(
                        parcel.readString(),
                        parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<CreditButtonPixel?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(url)
    }

}
