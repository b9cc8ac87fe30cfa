/*
 * Result of loading plans: price set id, shared features, plan list, title and offer URL.
 */
package com.selmetec.youla.tariff.plans.domain.model

import com.selmetec.youla.tariff.models.domain.TariffFeatureEntity

class TariffPlansEntity(
    val priceSetId: String,
    val features: List<TariffFeatureEntity>,
    val tariffPlans: List<TariffPlanEntity>,
    val title: String,
    val offerUrl: String
)
