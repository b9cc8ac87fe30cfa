/*
 * Gson request body that names a tariff plan, with an optional payment method code and an optional
 * deferral flag.
 */
package com.selmetec.youla.tariff.plans.data.dto

import com.google.gson.annotations.SerializedName

class CreateTariffDto(
    @SerializedName("tariff_plan_id")
    val tariffPlanId: String,
    @SerializedName("payment_method")
    val paymentMethod: Int?,
    @SerializedName("is_defer")
    val isDefer: Boolean?,
)
