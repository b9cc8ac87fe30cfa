/*
 * Carries six optional address parts as JvmField properties. It copies them through a Parcel as
 * six strings in declaration order, and createFromParcel reads them back by position into the
 * primary constructor.
 */
package com.selmetec.youla.models.entity

import android.os.Parcel
import android.os.Parcelable
import com.selmetec.youla.models.NoPasaran

data class AddressDetails(
    @JvmField val street: String?,
    @JvmField val admin: String?,
    @JvmField val subAdmin: String?,
    @JvmField val country: String?,
    @JvmField val route: String?,
    @JvmField val streetNumber: String?
) : NoPasaran, Parcelable {

    /**
     * Takes the street number first and the street second, the reverse of their slots in the
     * primary constructor; the other four parts become null.
     */
    constructor(newStreetNumber: String?, newStreet: String?) : this(newStreet, null, null, null, null, newStreetNumber)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(street)
        parcel.writeString(admin)
        parcel.writeString(subAdmin)
        parcel.writeString(country)
        parcel.writeString(route)
        parcel.writeString(streetNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddressDetails> {
        override fun createFromParcel(parcel: Parcel): AddressDetails {
            // Reads must follow writeToParcel's order, since the strings in a Parcel carry no
            // names.
            return AddressDetails(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AddressDetails?> {
            return arrayOfNulls(size)
        }
    }

}
