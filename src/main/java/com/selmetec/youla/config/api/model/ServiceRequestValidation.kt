/*
 * Validation rules for service requests: whether a price is required and a minimum message length.
 */
package com.selmetec.youla.config.api.model

import com.google.gson.annotations.SerializedName

class ServiceRequestValidation(
    @SerializedName("is_price_required")
    val priceRequired: Boolean,
    @SerializedName("message_min_length")
    val messageMinLength: Int = 0
)
