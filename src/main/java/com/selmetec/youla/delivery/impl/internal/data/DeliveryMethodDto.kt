/*
 * Holds one delivery method from DeliveryApi.loadDeliveryMethods, with JSON keys mapped through
 * @SerializedName.
 */
package com.selmetec.youla.delivery.impl.internal.data

import com.google.gson.annotations.SerializedName

class DeliveryMethodDto(
    @SerializedName("type")
    val type: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("price")
    val price: Long
)
