/*
 * Carries a radio row's choiceType, which is zero when not given.
 */
package com.selmetec.youla.tariff.models.presentation

import com.selmetec.youla.presentation.model.AdapterItemMeta

data class TariffRadioRowItemMeta(
    val choiceType: Int = 0
) : AdapterItemMeta
