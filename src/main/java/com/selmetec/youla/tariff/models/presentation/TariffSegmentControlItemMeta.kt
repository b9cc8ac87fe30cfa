/*
 * Holds the two tariff ids behind a segment control: one for now, one deferred.
 */
package com.selmetec.youla.tariff.models.presentation

import com.selmetec.youla.presentation.model.AdapterItemMeta

data class TariffSegmentControlItemMeta(
    val nowTariffId: String,
    val deferTariffId: String
) : AdapterItemMeta
