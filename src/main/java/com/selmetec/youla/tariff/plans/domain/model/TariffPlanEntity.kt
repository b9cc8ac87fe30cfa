/*
 * Domain model of one tariff plan: display texts, numeric paymentPrice, state flags, its action
 * and a list of nested feature entries.
 */
package com.selmetec.youla.tariff.plans.domain.model

import com.selmetec.youla.tariff.domain.model.TariffActionEntity

class TariffPlanEntity(
    val planId: String,
    val slug: String,
    val name: String,
    val description: String,
    val icon: String?,
    val priceText: String,
    val pricePeriodText: String?,
    val paymentPrice: Long,
    val isActive: Boolean,
    val isDefer: Boolean,
    val isSelected: Boolean,
    val action: TariffActionEntity,
    val features: List<FeatureEntity>
) {
    /**
     * Both count and isUnlimited are nullable, so a feature may carry neither value.
     */
    class FeatureEntity(
        val slug: String,
        val count: Int?,
        val isUnlimited: Boolean?
    )
}
