/*
 * Describes a delivery recipient and address as parcelable data that Gson maps from JSON, taking
 * each key from the constants in DeliveryEntityKt so the key names live in one place. Every field
 * has a default (null strings and an empty ExtendedLocation), so an instance can be built from any
 * subset of values.
 */
package com.selmetec.youla.data.model.entity

import android.os.Parcelable
import com.selmetec.youla.location.common.data.model.ExtendedLocation
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from the constructor properties, so a new property needs
 * a type that can itself be parcelled.
 */
@Parcelize
data class DeliveryEntity(
        @SerializedName(DELIVERY_FIRST_NAME)
        val firstName: String? = null,
        @SerializedName(DELIVERY_LAST_NAME)
        val lastName: String? = null,
        @SerializedName(DELIVERY_MIDDLE_NAME)
        val middleName: String? = null,
        @SerializedName(DELIVERY_PHONE)
        val phone: String? = null,
        @SerializedName(DELIVERY_ADDRESS_STREET)
        val addressStreet: String? = null,
        @SerializedName(DELIVERY_ADDRESS_ROOM)
        val addressRoom: String? = null,
        @SerializedName(DELIVERY_ADDRESS_BUILDING)
        val addressBuilding: String? = null,
        @SerializedName(DELIVERY_CITY_ID)
        val cityId: String? = null,
        @SerializedName(DELIVERY_CITY_NAME)
        val cityName: String? = null,
        @SerializedName(DELIVERY_COUNTRY_NAME)
        val countryName: String? = null,
        @SerializedName(DELIVERY_ZIP_CODE)
        val zipCode: String? = null,
        @SerializedName(DELIVERY_ADDRESS_FULL)
        val addressFull: String? = null,
        @SerializedName(DELIVERY_LOCATION)
        val extendedLocation: ExtendedLocation = ExtendedLocation()
) : Parcelable
