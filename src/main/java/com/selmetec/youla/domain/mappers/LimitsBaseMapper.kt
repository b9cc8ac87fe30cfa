/*
 * Shared base for limits mappers: it turns an entry's type into an analytics label and formats
 * optional prices through the injected CostFormatter.
 */
package com.selmetec.youla.domain.mappers

import com.selmetec.youla.models.dto.LimitsPublishType
import com.selmetec.youla.utils.CostFormatter

open class LimitsBaseMapper(private val costFormatter: CostFormatter) {

    /**
     * Unknown types yield an empty label. tariff_bundle gets the trial suffix only when
     * isTrialTariff is exactly true, so a null flag counts as not trial.
     */
    protected fun prepareAnalyticType(item: LimitsPublishType): String {
        return when (item.type) {
            "single" -> "product_limit_single"
            "tariff" -> item.resolveTariffAnalyticType()
            "free" -> "free"
            "tariff_bundle" -> {
                if (item.isTrialTariff == true) {
                    "tariff_bundle_trial"
                } else {
                    "tariff_bundle"
                }
            }
            else -> ""
        }
    }

    /**
     * Order matters: an existing benefit wins over trial, so a trial tariff that has a benefit
     * still gets tariff_change.
     */
    private fun LimitsPublishType.resolveTariffAnalyticType(): String {
        return when {
            isBenefitExists -> "tariff_change"
            isTrialTariff == true -> "tariff_new_trial"
            else -> "tariff_new"
        }
    }

    /**
     * A null price gives an empty string and skips the formatter.
     */
    protected fun getPrice(price: Long?) =
        price?.let { costFormatter.priceFormatter.format(it, false, true) }.orEmpty()
}
