/*
 * Carries the new tariff header item as a change payload, with default id 401.
 */
package com.selmetec.youla.presentation.diff

import com.selmetec.youla.models.Payload
import com.selmetec.youla.models.TariffHeaderItem

data class TariffPayload(
    val item: TariffHeaderItem,
    override val id: Int = 401
) : Payload
