/*
 * Gson model of one tariff plan in the plans response. It holds the plan's identity, its display
 * texts and optional icon, and its payment price as a Long. It also has flags for the active,
 * deferred and selected states, an action and a list of per-feature limits.
 */
package com.selmetec.youla.tariff.plans.data.dto

import com.selmetec.youla.data.model.entity.Icon
import com.selmetec.youla.tariff.models.dto.TariffActionDto
import com.google.gson.annotations.SerializedName

/**
 * Gson fills these fields by reflection, so non-null types such as action or features are not
 * checked and can hold null when the JSON omits them.
 */
class TariffPlanDto(
    @SerializedName("plan_id")
    val planId: String,
    @SerializedName("slug")
    val slug: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("icon")
    val icon: Icon?,
    @SerializedName("price_text")
    val priceText: String,
    @SerializedName("price_period_text")
    val pricePeriodText: String?,
    @SerializedName("payment_price")
    val paymentPrice: Long,
    @SerializedName("is_active")
    val isActive: Boolean,
    @SerializedName("is_defer")
    val isDefer: Boolean,
    @SerializedName("is_selected")
    val isSelected: Boolean,
    @SerializedName("action")
    val action: TariffActionDto,
    @SerializedName("features")
    val features: List<FeatureDto>,
) {
    /**
     * One feature limit of the plan, keyed by slug. Both count and isUnlimited are nullable, so an
     * entry may carry a count, an unlimited flag, both or neither.
     */
    class FeatureDto(
        @SerializedName("slug")
        val slug: String,
        @SerializedName("count")
        val count: Int?,
        @SerializedName("is_unlimited")
        val isUnlimited: Boolean?,
    )
}
