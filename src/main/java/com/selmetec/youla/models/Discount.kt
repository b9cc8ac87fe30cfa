/*
 * Describes a discount as an integer type, an integer value and a name, read by Gson and parcelled
 * in that same order; as a data class its equality compares all three fields.
 */
package com.selmetec.youla.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Discount(
    @SerializedName("type") val type: Int,
    @SerializedName("value") val value: Int,
    @SerializedName("name") val name: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeInt(value)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Discount> = object : Parcelable.Creator<Discount> {
            override fun createFromParcel(parcel: Parcel): Discount {
                // Reads two ints and then a string, mirroring writeToParcel, and the !! makes a
                // null name read back throw NullPointerException instead of building a Discount.
                return Discount(
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Discount?> {
                return arrayOfNulls(size)
            }
        }
    }

}
