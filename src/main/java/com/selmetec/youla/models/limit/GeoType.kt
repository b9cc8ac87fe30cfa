/*
 * Holds an id and title pair that Gson fills from the "id" and "title" keys. It passes between
 * Android components as a Parcelable.
 */
package com.selmetec.youla.models.limit

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GeoType(
        @SerializedName("id")
        val id: Int,
        @SerializedName("title")
        val title: String
):Parcelable{
    /**
     * Reads the int, then the string, in writeToParcel's order, because a Parcel stores values by
     * position, not by name.
     */
    constructor(source: Parcel) : this(
            source.readInt(),
            source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(id)
        writeString(title)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GeoType> = object : Parcelable.Creator<GeoType> {
            override fun createFromParcel(source: Parcel): GeoType = GeoType(source)
            override fun newArray(size: Int): Array<GeoType?> = arrayOfNulls(size)
        }
    }
}
