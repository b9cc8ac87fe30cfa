/*
 * Adapter item for one saved search carousel: the search, its product items, a new-results flag,
 * and the notifications text and drawable.
 */
package com.selmetec.youla.saved_search.savedsearches.presentation.model

import androidx.annotation.DrawableRes
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.saved_search.savedsearches.domain.model.SavedSearch

data class SavedSearchCarouselItem(
    val savedSearch: SavedSearch,
    val products: List<AdapterItem>,
    val hasNewResults: Boolean,
    val notificationsTitle: String,
    @DrawableRes val notificationsIcon: Int,
) : AdapterItem {

    val title
        get() = savedSearch.title

    val description
        get() = savedSearch.description

    /**
     * Identity rests only on the saved search id, so changed products or flags still count as the
     * same row.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean =
        item is SavedSearchCarouselItem && savedSearch.id == item.savedSearch.id

    /**
     * Data class equality compares all five constructor properties, including the products list.
     */
    override fun contentsTheSame(item: AdapterItem): Boolean = this == item
}
