/*
 * Events the price reduction screen sends to its view model: Created carries the original price
 * and drop config, TextChanged the raw field text, and DoneClick and ApplyClick the source screen,
 * which both lead to the same republish.
 */
package com.selmetec.youla.features.pricereduction

import com.selmetec.youla.analitycs.api.model.SourceScreen
import com.selmetec.youla.categories.api.data.UnarchivePriceDropConfig
import com.selmetec.youla.presentation.events.UIEvent

sealed class PriceReductionUiEvent: UIEvent {
    data class Created(val origPrice: Long, val config: UnarchivePriceDropConfig) : PriceReductionUiEvent()
    data class TextChanged(val text: String?) : PriceReductionUiEvent()
    data class DoneClick(val sourceScreen: SourceScreen?) : PriceReductionUiEvent()
    data class ApplyClick(val sourceScreen: SourceScreen?) : PriceReductionUiEvent()
}
