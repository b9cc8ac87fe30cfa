/*
 * Gson model of a title, an optional message and a button that can also be sent in a Parcel;
 * writeToParcel stores the fields and the secondary constructor reads them back, which CREATOR
 * calls to rebuild an instance.
 */
package com.selmetec.youla.data.model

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
     * The !! throws if the parcel held a null button, because button is non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable<ButtonResponse>(ButtonResponse::class.java.classLoader)!!
    )

    /**
     * This write order must match the read order in the Parcel constructor, or the fields come
     * back mixed up.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(message)
        parcel.writeParcelable(button, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ResponseWithButton> {
        override fun createFromParcel(parcel: Parcel): ResponseWithButton {
            return ResponseWithButton(parcel)
        }

        override fun newArray(size: Int): Array<ResponseWithButton?> {
            return arrayOfNulls(size)
        }
    }
}
