/*
 * Holds one snapshot of a user's delivery form values and returns them through the IDeliveryProps
 * getters. Besides the getters, it offers two pair lists: asItemsIdsList tags form values with
 * field id constants, and asValidationList tags values with numeric validation ids. Neither list
 * covers every field: city id is in neither, city and country names appear only in the validation
 * list, and route and room appear only in the id list.
 */
package com.selmetec.youla.delivery.api.model

import com.selmetec.youla.data.model.IDeliveryProps
import com.selmetec.youla.presentation.events.ADDRESS_ID
import com.selmetec.youla.presentation.events.ADDRESS_STREET_ID
import com.selmetec.youla.presentation.events.APARTMENTS_ID
import com.selmetec.youla.presentation.events.BUILDING_ID
import com.selmetec.youla.presentation.events.FIRST_NAME_ID
import com.selmetec.youla.presentation.events.LAST_NAME_ID
import com.selmetec.youla.presentation.events.MIDDLE_NAME_ID
import com.selmetec.youla.presentation.events.PHONE_ID
import com.selmetec.youla.presentation.events.ZIP_CODE_ID

/**
 * Every field is a non-null String, and DeliveryPropsFactory fills any missing value with an empty
 * string.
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
        val countryName: String
) : IDeliveryProps {
    override fun firstNameValue() = firstNameValue

    override fun middleNameValue() = middleNameValue

    override fun lastNameValue() = lastNameValue

    override fun addressValue() = addressValue

    /**
     * The getter is named differently from the other getters but simply returns route.
     */
    override fun getRouteValue() = route

    override fun roomValue() = roomValue

    override fun streetValue() = streetValue

    override fun zipCodeValue() = zipCodeValue

    override fun phoneValue() = phoneValue

    override fun cityId() = cityId

    override fun cityName() = cityName

    override fun countryName() = countryName

    /**
     * Returns nine pairs in a fixed order. streetValue is tagged with BUILDING_ID and route with
     * ADDRESS_STREET_ID.
     */
    override fun asItemsIdsList() = listOf(
            firstNameValue to FIRST_NAME_ID,
            lastNameValue to LAST_NAME_ID,
            middleNameValue to MIDDLE_NAME_ID,
            phoneValue to PHONE_ID,
            addressValue to ADDRESS_ID,
            streetValue to BUILDING_ID,
            zipCodeValue to ZIP_CODE_ID,
            roomValue to APARTMENTS_ID,
            route to ADDRESS_STREET_ID
    )

    // Each value paired with its validation id
    override fun asValidationList() = listOf(
            firstNameValue to 2,
            lastNameValue to 2,
            middleNameValue to 4,
            phoneValue to 8,
            addressValue to 16,
            streetValue to 16,
            zipCodeValue to 32,
            cityName to 16,
            countryName to 16
    )
}
