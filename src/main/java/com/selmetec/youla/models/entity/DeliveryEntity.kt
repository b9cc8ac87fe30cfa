/*
 * Carries a delivery contact and address, filled by Gson from the SerializedName keys, and sends
 * it across Android components as a Parcelable. writeToParcel writes twelve nullable strings in
 * declaration order and then has the nested ExtendedLocation write itself into the same parcel.
 * The CREATOR companion reads the twelve strings in that same order and then hands the parcel to
 * ExtendedLocation's creator at the point where its data begins. Every field's position in the
 * stream depends on the ones before it.
 */
package com.selmetec.youla.models.entity

import android.os.Parcel
import android.os.Parcelable

import com.selmetec.youla.models.NoPasaran
import com.google.gson.annotations.SerializedName

/**
 * All text fields may be null, but extendedLocation is non-null and must exist before
 * writeToParcel runs.
 */
class DeliveryEntity(
        @SerializedName("first_name")
        val firstName: String?,
        @SerializedName("last_name")
        val lastName: String?,
        @SerializedName("middle_name")
        val middleName: String?,
        @SerializedName("phone")
        val phone: String?,
        @SerializedName("address_street")
        val addressStreet: String?,
        @SerializedName("address_room")
        val addressRoom: String?,
        @SerializedName("address_building")
        val addressBuilding: String?,
        @SerializedName("city_id")
        val cityId: String?,
        @SerializedName("city_name")
        val cityName: String?,
        @SerializedName("country_name")
        val countryName: String?,
        @SerializedName("zip_code")
        val zipCode: String?,
        @SerializedName("address_full")
        val addressFull: String?,
        @SerializedName("location")
        val extendedLocation: ExtendedLocation
): Parcelable, NoPasaran {

    /**
     * Order here defines the parcel layout: firstName, lastName, middleName, phone, street, room,
     * building, cityId, cityName, countryName, zipCode, addressFull, then the location.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {

        with(parcel) {
            // writeString accepts null and readString returns it, so a missing name or address
            // part survives the round trip as null.
            writeString(firstName)
            writeString(lastName)
            writeString(middleName)
            writeString(phone)
            writeString(addressStreet)
            writeString(addressRoom)
            writeString(addressBuilding)
            writeString(cityId)
            writeString(cityName)
            writeString(countryName)
            writeString(zipCode)
            writeString(addressFull)

            // The location is written inline with no null marker or length prefix, so its own
            // writeToParcel and CREATOR must read and write the same fields in the same order.
            extendedLocation.writeToParcel(this, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeliveryEntity> {
        override fun createFromParcel(parcel: Parcel): DeliveryEntity {
            // The twelve readString calls map to constructor parameters purely by position. Adding
            // a field in the middle shifts every later value unless writeToParcel changes the same
            // way.
            return DeliveryEntity(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    ExtendedLocation.CREATOR.createFromParcel(parcel) as ExtendedLocation)
        }

        override fun newArray(size: Int): Array<DeliveryEntity?> {
            return arrayOfNulls(size)
        }
    }


}
