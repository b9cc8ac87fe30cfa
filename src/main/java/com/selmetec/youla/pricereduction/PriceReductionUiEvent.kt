/*
 * Events the price-reduction dialog sends to its ViewModel: price text edits, Done and publish
 * clicks carrying the optional source screen, and creation with the original price and drop
 * config.
 */
package com.selmetec.youla.pricereduction

import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.models.UnarchivePriceDropConfig
import com.selmetec.youla.models.analytics.SourceScreen

sealed class PriceReductionUiEvent : UIEvent {
    /**
     * The text may be null, as passed from the price text watcher's callback.
     */
    data class TextChanged(val text: String?) : PriceReductionUiEvent()
    data class DoneClick(val sourceScreen: SourceScreen?) : PriceReductionUiEvent()
    data class ApplyClick(val sourceScreen: SourceScreen?) : PriceReductionUiEvent()
    data class Created(val origPrice: Long, val config: UnarchivePriceDropConfig) : PriceReductionUiEvent()
}
