/*
 * One-shot list commands from the view model: scroll to a row, refresh one row, or refresh
 * everything.
 */
package com.selmetec.youla.pricereduction

sealed class PriceReductionViewEffect {
    data class SmoothScrollToPosition(val pos: Int) : PriceReductionViewEffect()
    data class NotifyItemChanged(val pos: Int) : PriceReductionViewEffect()
    class NotifyDatasetChanged : PriceReductionViewEffect()
}
