/*
 * Row metadata holding an alias string and a route flag, both with defaults.
 */
package com.selmetec.youla.tariff.models.presentation

import com.selmetec.youla.presentation.model.AdapterItemMeta

data class TariffPackRowItemMeta(
		val alias: String = "",
		val withRoute: Boolean = false
) : AdapterItemMeta
