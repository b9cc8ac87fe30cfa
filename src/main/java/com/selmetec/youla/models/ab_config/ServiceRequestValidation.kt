/*
 * Gson model of request validation: whether a price is needed and the minimum message length.
 */
package com.selmetec.youla.models.ab_config

import com.google.gson.annotations.SerializedName

class ServiceRequestValidation(
        @SerializedName("is_price_required")
        val priceRequired: Boolean,
        @SerializedName("message_min_length")
        val messageMinLength: Int = 0
)
