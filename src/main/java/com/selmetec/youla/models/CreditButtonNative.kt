/*
 * Carries five strings for a credit button, filled by Gson from the JSON keys named in the
 * annotations, and passes them between Android components as a Parcelable. writeToParcel and
 * CREATOR's createFromParcel must handle the fields in one shared order (title, body, icon, link,
 * infoMessage) because a parcel holds values by position, not by name.
 */
package com.selmetec.youla.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class CreditButtonNative(
        @SerializedName("title") val title: String,
        @SerializedName("body") val body: String,
        @SerializedName("icon") val icon: String,
        @SerializedName("link") val link: String,
        @SerializedName("info_message") val infoMessage: String
):Parcelable {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<CreditButtonNative> = object: Parcelable.Creator<CreditButtonNative> {
            override fun createFromParcel(parcel: Parcel): CreditButtonNative {
                // Reads back in the exact write order, so swapping two reads would silently swap
                // those fields.
                return CreditButtonNative(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<CreditButtonNative?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(body)
        parcel.writeString(icon)
        parcel.writeString(link)
        parcel.writeString(infoMessage)
    }


}
