/*
 * Holds a user's delivery contact and address details. Gson reads them from JSON using the exposed
 * serialized names, and Android passes them between components as a Parcelable. Through
 * IDeliveryProps it returns each field as a non-null string, turning a missing value into an empty
 * one. The validation and item-id lists are always empty, and hasCity checks that both city fields
 * are filled.
 */
package com.selmetec.youla.data.model.user.legacy

import android.os.Parcelable
import com.selmetec.youla.data.model.IDeliveryProps
import com.selmetec.youla.location.common.data.model.ExtendedLocation
import com.selmetec.youla.utils.TypeFormatter
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every property is mutable and defaults to null, so an instance built without arguments, or from
 * JSON missing a key, keeps that field null until it is set.
 */
@Parcelize
data class UserDeliveryData(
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

    override fun firstNameValue(): String {
        return firstName.orEmpty()
    }

    override fun lastNameValue(): String {
        return lastName.orEmpty()
    }

    override fun middleNameValue(): String {
        return middleName.orEmpty()
    }

    override fun phoneValue(): String {
        return phone.orEmpty()
    }

    override fun addressValue(): String {
        return fullAddress.orEmpty()
    }

    override fun zipCodeValue(): String {
        return zipCode.orEmpty()
    }

    /**
     * The method shares the name cityId with the property; without parentheses the name in the
     * body resolves to the property, so this returns the stored id or an empty string.
     */
    override fun cityId(): String {
        return cityId.orEmpty()
    }

    override fun cityName(): String {
        return cityName.orEmpty()
    }

    override fun streetValue(): String {
        return addressBuilding.orEmpty()
    }

    override fun roomValue(): String {
        return addressRoom.orEmpty()
    }

    override fun getRouteValue(): String {
        return addressStreet.orEmpty()
    }

    override fun countryName(): String {
        return countryName.orEmpty()
    }

    override fun asValidationList(): List<Pair<String, Int>> {
        return emptyList()
    }

    override fun asItemsIdsList(): List<Pair<String, Int>> {
        return emptyList()
    }

    /**
     * True only when TypeFormatter.isEmpty reports neither cityId nor cityName as empty, so a
     * filled id alone is not enough.
     */
    fun hasCity(): Boolean {
        return !TypeFormatter.isEmpty(cityId) && !TypeFormatter.isEmpty(cityName)
    }
}
