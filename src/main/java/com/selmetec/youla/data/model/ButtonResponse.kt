/*
 * Holds a button's code and optional title, which Gson reads from "code" and "title". It is passed
 * between Android components as a Parcelable. The Parcel constructor must read the int and then
 * the string, the same order writeToParcel writes them, because changing only one side shifts
 * every field.
 */
package com.selmetec.youla.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ButtonResponse (
    @SerializedName("code")
    val code: Int,

    @SerializedName("title")
    val title: String?
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(code)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ButtonResponse> {
        override fun createFromParcel(parcel: Parcel): ButtonResponse {
            return ButtonResponse(parcel)
        }

        override fun newArray(size: Int): Array<ButtonResponse?> {
            return arrayOfNulls(size)
        }
    }
}
