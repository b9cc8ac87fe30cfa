/*
 * Feature entry with slug, nullable count and nullable unlimited flag.
 */
package com.selmetec.youla.tariff.plans.domain.model

class TariffPlanFeatureEntity(
    val slug: String,
    val count: Int?,
    val isUnlimited: Boolean?
)
