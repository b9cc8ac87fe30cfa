/*
 * Payment settings mapped by Gson from snake_case JSON: commission type and value, delivery
 * options and default commission text.
 */
package com.selmetec.youla.data.model.payments

import com.selmetec.youla.data.model.delivery.Delivery
import com.google.gson.annotations.SerializedName

class PaymentConfigDto {

    @SerializedName("commission_type")
    var commissionType: String? = null

    @SerializedName("commission_value")
    var commissionValue = 0f

    @SerializedName("delivery")
    var deliveries: List<Delivery>? = null

    @SerializedName("commission_default_text")
    var explanationDefaultText = ""

}
