/*
 * A parcelable phone contact with a number, an optional extension and a time to call.
 * writeToParcel writes the three strings in field order, and the Parcel constructor reads them
 * back in that same order, so both must change together. CREATOR is exposed as a static field
 * through JvmField, and PhotosInfo uses it to rebuild its phone list.
 */
package ru.am.imageviewer.model

import android.os.Parcel
import android.os.Parcelable
import ru.am.kutils.keyvalue.KParcelable

class OwnerContact(
        val phone: String,
        val extNumber: String?,
        val timeToCall: String
) : KParcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(phone)
        dest.writeString(extNumber)
        dest.writeString(timeToCall)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OwnerContact> = object : Parcelable.Creator<OwnerContact> {
            override fun createFromParcel(source: Parcel): OwnerContact {
                return OwnerContact(source)
            }

            override fun newArray(size: Int): Array<OwnerContact?> {
                return arrayOfNulls(size)
            }
        }
    }
}
