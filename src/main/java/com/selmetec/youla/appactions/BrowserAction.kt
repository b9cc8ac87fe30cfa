/*
 * Action holding a URL and a withChoice flag, written to a Parcel in the same field order it is
 * read back.
 */
package com.selmetec.youla.appactions

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField

class BrowserAction : YAction {

    val url: String
    val withChoice: Boolean

    constructor(url: String, withChoice: Boolean) : super(52) {
        this.url = url
        this.withChoice = withChoice
    }

    private constructor(parcel: Parcel) : super(parcel) {
        // A null URL in the parcel throws here.
        url = parcel.readString()!!
        // withChoice is stored as an int, so only 1 reads back as true.
        withChoice = parcel.readInt() == 1
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(url)
        parcel.writeInt(if (withChoice) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BrowserAction> = object : Parcelable.Creator<BrowserAction> {
            override fun createFromParcel(source: Parcel): BrowserAction {
                return BrowserAction(source)
            }

            override fun newArray(size: Int): Array<BrowserAction?> {
                return arrayOfNulls(size)
            }
        }
    }
}
