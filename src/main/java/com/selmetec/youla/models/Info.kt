/*
 * Holds an optional title and message. Gson fills them from the JSON keys given in the
 * annotations, and Parcelable lets them be passed between Android components.
 */
package com.selmetec.youla.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Info(
        @SerializedName("title") val title: String?,
        @SerializedName("message") val message: String?
) : Parcelable {

    /**
     * Reads the two strings in the order writeToParcel writes them, title first and then message.
     * Changing the order on either side would swap the two fields.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Info> {
        override fun createFromParcel(parcel: Parcel): Info {
            return Info(parcel)
        }

        override fun newArray(size: Int): Array<Info?> {
            return arrayOfNulls(size)
        }
    }
}
