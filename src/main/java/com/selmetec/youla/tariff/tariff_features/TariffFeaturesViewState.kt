/*
 * Screen state. updateOnlyText tells the fragment to refresh only the indicator, leaving pages and
 * position alone.
 */
package com.selmetec.youla.tariff.tariff_features

import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.model.ViewState

data class TariffFeaturesViewState(
    val pages: List<AdapterItem> = emptyList(),
    val currentPosition: Int = 0,
    val indicatorText: String = "",
    val updateOnlyText: Boolean = false
) : ViewState
