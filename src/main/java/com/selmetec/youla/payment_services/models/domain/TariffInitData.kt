/*
 * Groups ten required, non-null values that describe a product and its tariff state, such as trial
 * and active flags, for setting up a tariff.
 */
package com.selmetec.youla.payment_services.models.domain

class TariffInitData(
    val productId: String,
    val productImageUrl: String,
    val categorySlug: String,
    val geoType: String,
    val hasBenefit: Boolean,
    val isActiveTariff: Boolean,
    val tariffId: String,
    val isTrial: Boolean,
    val productTitle: String,
    val productSubtitle: String
)
