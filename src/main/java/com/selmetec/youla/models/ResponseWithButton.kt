/*
 * Gson-mapped nullable title and message plus a ButtonResponse, made Parcelable by hand; the
 * Parcel constructor reads fields in the order writeToParcel writes them, and CREATOR rebuilds
 * instances through it.
 */
package com.selmetec.youla.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ResponseWithButton(
    @SerializedName("title")
    val title: String?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("button")
    val button: ButtonResponse
) : Parcelable {

    /**
     * The read order must match writeToParcel, and the non-null assertion throws if the button
     * reads back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable<ButtonResponse>(ButtonResponse::class.java.classLoader)!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(message)
        parcel.writeParcelable(button, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ResponseWithButton> {
        override fun createFromParcel(parcel: Parcel): ResponseWithButton = ResponseWithButton(parcel)

        override fun newArray(size: Int): Array<ResponseWithButton?> = arrayOfNulls(size)
    }
}
