/*
 * Result of loading a tariff: adapter items, create-button info, an edit flag and optional tariff
 * meta. Every field has a default, so an empty instance is valid.
 */
package com.selmetec.youla.tariff.models.domain

import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.tariff.models.presentation.TariffPackItemMeta

class LoadTariffData(
    val items: List<AdapterItem> = emptyList(),
    val createButtonInfo: TariffActionButtonInfo = TariffActionButtonInfo(),
    val isCanEdit: Boolean = false,
    val tariffMeta: TariffPackItemMeta.Tariff? = null,
)
