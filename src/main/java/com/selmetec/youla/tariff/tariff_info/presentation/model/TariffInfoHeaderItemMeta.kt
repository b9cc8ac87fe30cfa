/*
 * Attaches a tariff id and its list of actions to a header list item.
 */
package com.selmetec.youla.tariff.tariff_info.presentation.model

import com.selmetec.youla.presentation.model.AdapterItemMeta
import com.selmetec.youla.tariff.domain.model.TariffActionEntity

class TariffInfoHeaderItemMeta(val tariffId: String, val actions: List<TariffActionEntity>) : AdapterItemMeta
