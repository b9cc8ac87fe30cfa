/*
 * Gson model of the response that TariffPlanApi.getTariffPlans reads. It holds a price set id, a
 * list of TariffFeatureDto, the tariff plans themselves, a title and an offer URL.
 */
package com.selmetec.youla.tariff.plans.data.dto

import com.selmetec.youla.tariff.models.dto.TariffFeatureDto
import com.google.gson.annotations.SerializedName

class TariffPlansDto(
    @SerializedName("price_set_id")
    val priceSetId: String,
    @SerializedName("features")
    val features: List<TariffFeatureDto>,
    @SerializedName("tariff_plans")
    val tariffPlans: List<TariffPlanDto>,
    @SerializedName("title")
    val title: String,
    @SerializedName("offer_url")
    val offerUrl: String,
)
