/*
 * Action carrying a URL string; its parcel holds YAction's data followed by the URL, and the
 * private parcel constructor reads them back in that order.
 */
package com.selmetec.youla.actions

import android.os.Parcel
import android.os.Parcelable

class BrowserAction : YAction {
    val url: String

    constructor(url: String) : super(52) {
        this.url = url
    }

    private constructor(parcel: Parcel) : super(parcel) {
        // The non-null assertion holds for parcels made by writeToParcel, since url is
        // non-nullable.
        url = parcel.readString()!!
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Superclass data goes first so that super(parcel) consumes it before the URL is read.
        super.writeToParcel(dest, flags)
        dest.writeString(url)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<BrowserAction> = object : Parcelable.Creator<BrowserAction> {
            override fun createFromParcel(source: Parcel) = BrowserAction(source)
            override fun newArray(size: Int) = arrayOfNulls<BrowserAction>(size)
        }
    }
}
