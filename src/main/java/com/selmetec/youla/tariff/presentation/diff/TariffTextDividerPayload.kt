/*
 * Diff payload carrying a text divider item; its id defaults to a fixed value.
 */
package com.selmetec.youla.tariff.presentation.diff

import com.selmetec.youla.presentation.adapters.Payload
import com.selmetec.youla.tariff.models.presentation.TariffTextDividerItem

data class TariffTextDividerPayload(
    val item: TariffTextDividerItem,
    override val id: Int = 405
) : Payload
