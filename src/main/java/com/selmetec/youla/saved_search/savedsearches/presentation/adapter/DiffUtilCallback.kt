/*
 * Supplies change payloads for the saved searches list, so a changed carousel row can update its
 * inner product strip from a diff instead of reloading it entirely.
 */
package com.selmetec.youla.saved_search.savedsearches.presentation.adapter

import androidx.recyclerview.widget.DiffUtil
import com.selmetec.youla.presentation.adapters.AdapterItemDiffItemCallback
import com.selmetec.youla.presentation.adapters.toPositionalCallback
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.saved_search.savedsearches.presentation.adapter.carouseldelagate.SavedSearchCarouselPayload
import com.selmetec.youla.saved_search.savedsearches.presentation.adapter.carouseldelagate.adapter.DiffUtilCallback as ProductsDiffUtilCallback
import com.selmetec.youla.saved_search.savedsearches.presentation.model.SavedSearchCarouselItem

internal class DiffUtilCallback : AdapterItemDiffItemCallback() {

    private val productsCallback = ProductsDiffUtilCallback()

    /**
     * A products diff is computed only when both items are carousels, with move detection off, and
     * is wrapped in a payload. Any other pair returns null, so that row is bound without a
     * payload.
     */
    override fun getChangePayload(oldItem: AdapterItem, newItem: AdapterItem): Any? {
        if (oldItem is SavedSearchCarouselItem && newItem is SavedSearchCarouselItem) {
            val productsDiff = productsCallback
                .toPositionalCallback(oldItem.products, newItem.products)
                .let { DiffUtil.calculateDiff(it, false) }

            return SavedSearchCarouselPayload(
                productsDiff = productsDiff
            )
        }

        return null
    }
}
