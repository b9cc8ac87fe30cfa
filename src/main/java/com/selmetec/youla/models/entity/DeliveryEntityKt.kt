/*
 * JSON key names for delivery data: location, full address, phone, three name parts, city as id
 * and name, country, street parts and zip code. Java sees these as DeliveryEntityKt.
 */
@file:JvmName("DeliveryEntityKt")

package com.selmetec.youla.models.entity

// delivery entity fields
const val DELIVERY_LOCATION = "location"
/**
 * The whole-address key sits beside separate street, building and room keys.
 */
const val DELIVERY_ADDRESS_FULL = "address_full"
const val DELIVERY_PHONE = "phone"
const val DELIVERY_FIRST_NAME = "first_name"
const val DELIVERY_LAST_NAME = "last_name"
const val DELIVERY_MIDDLE_NAME = "middle_name"
/**
 * The city has two keys, a numeric-style id and a separate display name.
 */
const val DELIVERY_CITY_ID = "city_id"
const val DELIVERY_CITY_NAME = "city_name"
const val DELIVERY_COUNTRY_NAME = "country_name"
const val DELIVERY_ADDRESS_STREET = "address_street"
const val DELIVERY_ADDRESS_BUILDING = "address_building"
const val DELIVERY_ADDRESS_ROOM = "address_room"
const val DELIVERY_ZIP_CODE = "zip_code"
