/*
 * Holds the UI events raised on the saved searches screen as nested classes of a holder that
 * cannot be instantiated, since its constructor is private. Each event names the saved search it
 * concerns. Product events also carry the product's meta, and the favorite toggle adds a flag.
 */
package com.selmetec.youla.saved_search.savedsearches.presentation.event

import com.selmetec.youla.presentation.adapters.product.model.ProductItemMeta
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.saved_search.savedsearches.domain.model.SavedSearch
import com.selmetec.youla.saved_search.savedsearches.presentation.model.SavedSearchCarouselItem

class SavedSearchesUiEvent private constructor() {
    class SavedSearchCarouselItemShow(val item: SavedSearchCarouselItem) : UIEvent

    class SavedSearchItemClick(val savedSearch: SavedSearch) : UIEvent

    class ShowSetupNotificationsBottomSheet(val savedSearch: SavedSearch) : UIEvent

    class ShowAllResultsClick(val savedSearch: SavedSearch) : UIEvent

    class ProductClick(
        val savedSearch: SavedSearch,
        val productMeta: ProductItemMeta,
    ) : UIEvent

    class ProductFavoriteStateToggle(
        val savedSearch: SavedSearch,
        val productMeta: ProductItemMeta,
        val isFavorite: Boolean,
    ) : UIEvent
}
