/*
 * Button code and title, named for Gson, that also travels as a Parcelable.
 */
package com.selmetec.youla.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ButtonResponse(
    @SerializedName("code")
    val code: Int,
    @SerializedName("title")
    val title: String?
) : Parcelable {
    /**
     * Reads fields in the order writeToParcel writes them; changing one order without the other
     * mixes up values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(code)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the static CREATOR field to rebuild instances, and this companion's name
     * provides it.
     */
    companion object CREATOR : Parcelable.Creator<ButtonResponse> {
        override fun createFromParcel(parcel: Parcel): ButtonResponse {
            return ButtonResponse(parcel)
        }

        override fun newArray(size: Int): Array<ButtonResponse?> {
            return arrayOfNulls(size)
        }
    }

}
