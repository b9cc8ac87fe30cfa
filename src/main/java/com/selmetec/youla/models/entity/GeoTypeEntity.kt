/*
 * Holds a numeric id and a title that Gson reads from JSON fields "id" and "title". It crosses a
 * Parcel as an int followed by a string, and createFromParcel must read them back in that same
 * order.
 */
package com.selmetec.youla.models.entity

import android.os.Parcel
import android.os.Parcelable
import com.selmetec.youla.models.NoPasaran
import com.google.gson.annotations.SerializedName

class GeoTypeEntity(
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: String
) : NoPasaran, Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(title)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GeoTypeEntity> = object : Parcelable.Creator<GeoTypeEntity> {
            override fun createFromParcel(parcel: Parcel) = GeoTypeEntity(parcel.readInt(), parcel.readString())

            override fun newArray(size: Int) = arrayOfNulls<GeoTypeEntity>(size)
        }
    }
}
