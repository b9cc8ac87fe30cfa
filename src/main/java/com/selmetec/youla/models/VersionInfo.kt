/*
 * Holds a version prompt with title, message, code and application id, and moves it through a
 * Parcel by hand.
 */
package com.selmetec.youla.models

import android.os.Parcel
import android.os.Parcelable

class VersionInfo(
    val title: String,
    val message: String,
    val code: Int,
    val applicationId: String
) : Parcelable {

    /**
     * False only when code equals NO_CANCELABLE_CODE. The value is computed once, at construction.
     */
    val isCancelable: Boolean = code != NO_CANCELABLE_CODE


    override fun describeContents(): Int = 0

    /**
     * The write order must match the read order in createFromParcel: title, message, code,
     * applicationId.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(message)
        dest.writeInt(code)
        dest.writeString(applicationId)
    }

    companion object CREATOR : Parcelable.Creator<VersionInfo> {
        override fun createFromParcel(parcel: Parcel) =
            VersionInfo(parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readString())

        override fun newArray(size: Int) = arrayOfNulls<VersionInfo>(size)
    }

}
