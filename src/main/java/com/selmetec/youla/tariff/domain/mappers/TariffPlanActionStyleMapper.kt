/*
 * Translates an action style string into a button style enum.
 */
package com.selmetec.youla.tariff.domain.mappers

import com.selmetec.youla.tariff.domain.model.TariffActionEntity
import javax.inject.Inject

class TariffPlanActionStyleMapper @Inject constructor() {

    /**
     * Matching is exact and case-sensitive. Null or any other string falls back to BLUE_BUTTON.
     */
    fun map(from: String?): TariffActionEntity.ActionStyle {
        return when (from) {
            "green_button" -> TariffActionEntity.ActionStyle.GREEN_BUTTON
            "gray_button" -> TariffActionEntity.ActionStyle.GRAY_BUTTON
            else -> TariffActionEntity.ActionStyle.BLUE_BUTTON
        }
    }
}
