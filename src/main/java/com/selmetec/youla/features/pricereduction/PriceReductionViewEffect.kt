/*
 * Commands the view model emits to its bubble list: refresh everything, refresh one position, or
 * scroll to a position.
 */
package com.selmetec.youla.features.pricereduction

sealed class PriceReductionViewEffect {
    class NotifyDatasetChanged: PriceReductionViewEffect()
    data class NotifyItemChanged(val pos: Int): PriceReductionViewEffect()
    data class SmoothScrollToPosition(val pos: Int): PriceReductionViewEffect()
}
