/*
 * Picks which empty-list item to show. It resolves the filter for the configured key, falling back
 * to the current filter. Saving or removing the search is offered only when that filter is
 * significant for the key, chosen by whether the search is already saved.
 */
package com.selmetec.youla.features.feed.domain

import com.selmetec.youla.filters.api.data.RxFilterManager
import com.selmetec.youla.filters.api.data.isSignificantForKey
import com.selmetec.youla.filters.api.data.model.Filter
import com.selmetec.youla.presentation.adapters.YAdapterItemFactory
import com.selmetec.youla.presentation.adapters.dummy.EmptyDummyItem

class EmptyItemFactory(
    private val keyConfig: KeyConfig,
    private val itemFactory: YAdapterItemFactory,
    private val rxFilterManager: RxFilterManager,
    private val savedSearchIdHolder: SavedSearchIdHolder
) {
    private fun resolveFilter(): Filter {
        return rxFilterManager
            .getFilterByKey(keyConfig.supportedFilterKey)
            ?: rxFilterManager
                .getCurrentFilter()
    }

    fun getEmptyItem(): EmptyDummyItem {
        val filter = resolveFilter()

        // A filter that is not significant always gets the default item, whatever the saved state.
        return if (filter.isSignificantForKey(keyConfig.supportedFilterKey)) {
            if (savedSearchIdHolder.isSaved) {
                itemFactory.getEmptyItemWithRemoveSearchOption()
            } else {
                itemFactory.getEmptyItemWithSaveSearchOption()
            }
        } else {
            itemFactory.getEmptyItemDefault()
        }
    }
}
