/*
 * Wraps a single packet id that Gson maps from the "id" key and that parcels as one string.
 * Reading a null string back throws NullPointerException through the !!.
 */
package com.selmetec.youla.tariff.models.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class ProductPacket(
        @SerializedName("id") val id: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
    }

    companion object {
        @JvmField
        val CREATOR = object: Parcelable.Creator<ProductPacket> {
            override fun createFromParcel(parcel: Parcel): ProductPacket {
                return ProductPacket(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<ProductPacket?> {
                return arrayOfNulls(size)
            }
        }
    }
}
