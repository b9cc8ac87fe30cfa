/*
 * Diff payload carrying a title group item; its id defaults to a fixed value.
 */
package com.selmetec.youla.tariff.presentation.diff

import com.selmetec.youla.presentation.adapters.Payload
import com.selmetec.youla.tariff.models.presentation.TariffTitleGroupItem

data class TariffTitleGroupPayload(
    val item: TariffTitleGroupItem,
    override val id: Int = 410
) : Payload
