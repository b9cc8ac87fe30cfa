/*
 * Payment configuration parsed by Gson: commission type and value, delivery options and a default
 * commission text.
 */
package com.selmetec.youla.models

import com.selmetec.youla.models.delivery.Delivery
import com.google.gson.annotations.SerializedName

class PaymentConfigDto {
    /**
     * The JSON names differ from the property names. For example, commission_default_text maps to
     * explanationDefaultText.
     */
    @SerializedName("commission_type")
    var commissionType: String? = null

    @SerializedName("commission_value")
    var commissionValue: Float = 0f

    @SerializedName("delivery")
    var deliveries: List<Delivery>? = null

    @SerializedName("commission_default_text")
    var explanationDefaultText: String = ""
}
