/*
 * Describes one delivery pickup point as Gson reads it from JSON, each property bound to its
 * snake_case key through SerializedName; the nullable properties are the ones the mapping accepts
 * as null.
 */
package com.selmetec.youla.delivery.impl.internal.data

import com.google.gson.annotations.SerializedName

/**
 * cost may be null while price may not; badges holds nested DeliveryPointBadgeDto entries or null.
 */
class DeliveryPointDto(
    @SerializedName("service")
    val service: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("longitude")
    val longitude: Double,
    @SerializedName("latitude")
    val latitude: Double,
    @SerializedName("cost")
    val cost: Long?,
    @SerializedName("price")
    val price: Long,
    @SerializedName("city_name")
    val cityName: String,
    @SerializedName("address")
    val address: String?,
    @SerializedName("worktime")
    val worktime: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("badges")
    val badges: List<DeliveryPointBadgeDto>?,
    @SerializedName("tariff_code")
    val tariffCode: String?,
    @SerializedName("delivery_time")
    val deliveryTime: String?,
)
