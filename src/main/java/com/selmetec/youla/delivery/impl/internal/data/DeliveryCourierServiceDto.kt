/*
 * Holds one courier offer from DeliveryApi.loadCourierServices, with each JSON key mapped to a
 * property through @SerializedName.
 */
package com.selmetec.youla.delivery.impl.internal.data

import com.google.gson.annotations.SerializedName

class DeliveryCourierServiceDto(
    @SerializedName("service")
    val service: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("tariff_code")
    val tariffCode: String,
    @SerializedName("price")
    val price: Long,
    @SerializedName("delivery_time")
    val deliveryTime: String
)
