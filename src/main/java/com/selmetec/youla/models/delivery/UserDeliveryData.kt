/*
 * Holds a user's delivery contact and address details, read by Gson from snake_case JSON keys. It
 * exposes them through IDeliveryProps accessors that turn each null field into an empty string. It
 * is passed between Android components as a Parcelable: writeToParcel writes the thirteen fields
 * in constructor order, and CREATOR reads them back in that same order, so the two must change
 * together.
 */
package com.selmetec.youla.models.delivery

import android.os.Parcel
import android.os.Parcelable
import com.selmetec.youla.models.entity.ExtendedLocation
import com.selmetec.youla.utils.TypeFormatter
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UserDeliveryData (
        @Expose
        @SerializedName("first_name")
        var firstName: String? = null,
        @Expose
        @SerializedName("last_name")
        var lastName: String? = null,
        @Expose
        @SerializedName("middle_name")
        var middleName: String? = null,
        @Expose
        @SerializedName("phone")
        var phone: String? = null,
        @Expose
        @SerializedName("address_street")
        var addressStreet: String? = null,
        @Expose
        @SerializedName("address_room")
        var addressRoom: String? = null,
        @Expose
        @SerializedName("city_id")
        var cityId: String? = null,
        @Expose
        @SerializedName("city_name")
        var cityName: String? = null,
        @Expose
        @SerializedName("zip_code")
        var zipCode: String? = null,
        @Expose
        @SerializedName("address_full")
        var fullAddress: String? = null,
        @Expose
        @SerializedName("address_building")
        var addressBuilding: String? = null,
        @Expose
        @SerializedName("location")
        var location: ExtendedLocation? = null,
        @Expose
        @SerializedName("country_name")
        var countryName: String? = null
    ) : Parcelable, IDeliveryProps {

    /**
     * These interface accessors never return null. A missing value comes back as an empty string,
     * so callers cannot tell an absent value from a blank one.
     */
    override fun cityId(): String {
        return cityId ?: ""
    }

    /**
     * The route value is the street field, which is separate from the building value returned by
     * streetValue.
     */
    override fun getRouteValue(): String {
        return addressStreet ?: ""
    }

    override fun firstNameValue(): String {
        return firstName ?: ""
    }

    override fun middleNameValue(): String {
        return middleName ?: ""
    }

    override fun lastNameValue(): String {
        return lastName ?: ""
    }

    override fun addressValue(): String {
        return fullAddress ?: ""
    }

    override fun streetValue(): String {
        return addressBuilding ?: ""
    }

    override fun roomValue(): String {
        return addressRoom ?: ""
    }

    override fun zipCodeValue(): String {
        return zipCode ?: ""
    }

    override fun phoneValue(): String {
        return phone ?: ""
    }

    /**
     * A city counts as set only when both the id and the name are non-empty according to
     * TypeFormatter, so an id with a null name gives false.
     */
    fun hasCity(): Boolean {
        return !TypeFormatter.isEmpty(cityId) && !TypeFormatter.isEmpty(cityName)
    }

    override fun cityName(): String {
        return cityName ?: ""
    }

    override fun countryName(): String {
        return countryName ?: ""
    }

    /**
     * No validation pairs are offered, so anything iterating this list sees zero entries.
     */
    override fun asValidationList(): List<Pair<String, Int>> {
        return emptyList()
    }

    override fun asItemsIdsList(): List<Pair<String, Int>> {
        return emptyList()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This order fixes the parcel layout. The location is the twelfth value and is written as a
     * nested Parcelable with the same flags.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(middleName)
        dest.writeString(phone)
        dest.writeString(addressStreet)
        dest.writeString(addressRoom)
        dest.writeString(cityId)
        dest.writeString(cityName)
        dest.writeString(zipCode)
        dest.writeString(fullAddress)
        dest.writeString(addressBuilding)
        dest.writeParcelable(location, flags)
        dest.writeString(countryName)
    }

    /**
     * Naming the companion CREATOR produces the static field that Android looks up when
     * unparceling.
     */
    companion object CREATOR : Parcelable.Creator<UserDeliveryData> {
        /**
         * Strings are read in the exact order they were written. The location is read with this
         * class's loader so that ExtendedLocation can be resolved.
         */
        override fun createFromParcel(parcel: Parcel): UserDeliveryData {
            return UserDeliveryData(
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
                parcel.readParcelable<ExtendedLocation>(UserDeliveryData::class.java.classLoader),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<UserDeliveryData?> {
            return arrayOfNulls(size)
        }
    }
}
