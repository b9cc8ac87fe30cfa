/*
 * Builds analytics payloads for promotion and boost screens, and works out how many tariff units a
 * payment uses. Both mappers take tariff figures from tariffParams and fall back to the caller's
 * price when no next price is present.
 */
package com.selmetec.youla.domain.mappers

import com.selmetec.youla.models.dto.PromotionType
import com.selmetec.youla.models.dto.TariffPayParams
import com.selmetec.youla.models.dto.promotions.Boost
import com.selmetec.youla.payment_services.models.domain.AnalyticsOpenScreenData

/**
 * The price is tariffParams.nextPrice as a Long when present, otherwise the passed price;
 * auto-renewal flags come from autoRenewal here and from autoBoost in the boost variant.
 */
fun PromotionType.promotionToAnalyticsData(price: Long?): AnalyticsOpenScreenData =
    AnalyticsOpenScreenData(
        id.toInt(), alias, price = tariffParams?.nextPrice?.toLong() ?: price, currentSize = tariffParams?.size, currentUse = tariffParams?.used, nextSize = tariffParams?.nextSize, isAutoRenewalEnabled = autoRenewal?.isEnabled, isAutoRenewalVisible = autoRenewal?.isVisible
    )

fun Boost.boostToAnalyticsData(price: Long?): AnalyticsOpenScreenData =
    AnalyticsOpenScreenData(
        id.toInt(), alias, price = tariffParams?.nextPrice?.toLong() ?: price, currentSize = tariffParams?.size, currentUse = tariffParams?.used, nextSize = tariffParams?.nextSize, isAutoRenewalEnabled = autoBoost?.isEnabled, isAutoRenewalVisible = autoBoost?.isVisible
    )

fun getTariffPayCount(useTariffForPayment: Boolean, param: TariffPayParams?): Int {
    val tariffPayCount = param?.nextSize
    // With useTariffForPayment and nextSize 1 the result is 1; otherwise nextSize minus size
    // (nextSize 5, size 3 gives 2); with no params the result is 0.
    return when {
        useTariffForPayment && tariffPayCount != null && 1 == tariffPayCount -> tariffPayCount
        tariffPayCount != null && param != null -> tariffPayCount - param.size
        else -> 0
    }
}
