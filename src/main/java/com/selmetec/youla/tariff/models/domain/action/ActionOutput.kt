/*
 * Result of a tariff action; CreateTariff carries the short tariff that was created.
 */
package com.selmetec.youla.tariff.models.domain.action

import com.selmetec.youla.tariff.domain.model.TariffShortEntity

sealed class ActionOutput {
    class CreateTariff(
        val tariff: TariffShortEntity
    ): ActionOutput()
}
