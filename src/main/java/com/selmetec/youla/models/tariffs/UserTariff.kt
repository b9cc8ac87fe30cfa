/*
 * Holds a tariff's id and title, filled by Gson from the "id" and "title" keys and passed between
 * Android components as a Parcelable.
 */
package com.selmetec.youla.models.tariffs

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UserTariff(@SerializedName("id") val id : String,
                      @SerializedName("title") val title : String) : Parcelable {
    /**
     * Reads both strings back in the order writeToParcel writes them, id then title; changing
     * either order swaps the fields.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString())


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserTariff> {
        override fun createFromParcel(parcel: Parcel): UserTariff {
            return UserTariff(parcel)
        }

        override fun newArray(size: Int): Array<UserTariff?> {
            return arrayOfNulls(size)
        }
    }

}
