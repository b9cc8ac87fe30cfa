/*
 * Latitude and longitude pair that Gson maps from the "latitude" and "longitude" keys, and that
 * can be written to and read from an Android Parcel.
 */
package com.selmetec.youla.location

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Location(
    @SerializedName("latitude")
    val lat: Double,
    @SerializedName("longitude")
    val lng: Double
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(lat)
        parcel.writeDouble(lng)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Location> {
        override fun createFromParcel(parcel: Parcel): Location {
            // Reads must follow the write order, lat then lng. Kotlin evaluates arguments left to
            // right, so the first double read becomes lat.
            return Location(parcel.readDouble(), parcel.readDouble())
        }

        override fun newArray(size: Int): Array<Location?> {
            return arrayOfNulls(size)
        }
    }
}
