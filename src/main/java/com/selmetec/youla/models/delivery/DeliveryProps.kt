/*
 * Holds the values entered for a delivery recipient and address, returns each through the
 * IDeliveryProps getters, and flattens them into two ordered pair lists: one matches values with
 * numeric validation codes, the other with form item IDs. The two lists cover different fields, so
 * a value's presence in one says nothing about the other.
 */
package com.selmetec.youla.models.delivery

import com.selmetec.youla.models.ADDRESS_ID
import com.selmetec.youla.models.ADDRESS_STREET_ID
import com.selmetec.youla.models.APARTMENTS_ID
import com.selmetec.youla.models.BUILDING_ID
import com.selmetec.youla.models.FIRST_NAME_ID
import com.selmetec.youla.models.LAST_NAME_ID
import com.selmetec.youla.models.MIDDLE_NAME_ID
import com.selmetec.youla.models.PHONE_ID
import com.selmetec.youla.models.ZIP_CODE_ID

/**
 * As a data class, equality, hashing and copy cover all twelve values; cityId appears in neither
 * pair list and is reachable only through its getter.
 */
data class DeliveryProps(
        val firstNameValue: String,
        val middleNameValue: String,
        val lastNameValue: String,
        val addressValue: String,
        val route: String,
        val streetValue: String,
        val roomValue: String,
        val zipCodeValue: String,
        val phoneValue: String,
        val cityId: String,
        val cityName: String,
        val countryName: String) : IDeliveryProps {

    override fun cityId() = cityId

    override fun firstNameValue() = firstNameValue

    override fun middleNameValue() = middleNameValue

    override fun lastNameValue() = lastNameValue

    override fun addressValue() = addressValue

    override fun streetValue() = streetValue

    override fun roomValue() = roomValue

    override fun zipCodeValue() = zipCodeValue

    override fun phoneValue() = phoneValue

    override fun cityName() = cityName

    override fun countryName() = countryName

    override fun getRouteValue() = route

    // Each value paired with the validation code it is checked under
    override fun asValidationList() =
            listOf(firstNameValue to 2,
                    lastNameValue to 2,
                    middleNameValue to 4,
                    phoneValue to 8,
                    addressValue to 16,
                    streetValue to 16,
                    zipCodeValue to 32,
                    cityName to 16,
                    countryName to 16)

    /**
     * Room and route appear here though the validation list skips them, while city and country
     * names are left out; streetValue pairs with BUILDING_ID and route with ADDRESS_STREET_ID.
     */
    override fun asItemsIdsList() =
            listOf(firstNameValue to FIRST_NAME_ID,
                    lastNameValue to LAST_NAME_ID,
                    middleNameValue to MIDDLE_NAME_ID,
                    phoneValue to PHONE_ID,
                    addressValue to ADDRESS_ID,
                    streetValue to BUILDING_ID,
                    zipCodeValue to ZIP_CODE_ID,
                    roomValue to APARTMENTS_ID,
                    route to ADDRESS_STREET_ID)
}
