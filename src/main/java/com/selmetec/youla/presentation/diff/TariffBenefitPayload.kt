/*
 * Carries the new tariff pack item as a change payload, with default id 402.
 */
package com.selmetec.youla.presentation.diff

import com.selmetec.youla.models.Payload
import com.selmetec.youla.models.TariffPackItem

data class TariffBenefitPayload(
    val item: TariffPackItem,
    override val id: Int = 402
) : Payload
