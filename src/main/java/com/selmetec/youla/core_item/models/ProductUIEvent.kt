package com.selmetec.youla.core_item.models

import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.presentation.model.ProductMeta

/**
 * Sealed, so a `when` over these events is exhaustive and needs no `else`; a new subtype forces
 * every such `when` to handle it.
 */
sealed class ProductUIEvent: UIEvent {
    sealed class Click : ProductUIEvent() {
        class ProductClick(val meta: ProductMeta) : Click()
        class FavoriteProductClick(val isFavorite: Boolean, val meta: ProductMeta) : Click()
    }

    // The promoted holders post this when their image pager turns a page.
    class ImageChanged(val position: Int, val itemCount: Int) : ProductUIEvent()

    // Scroll state of the list around the promoted holders; they pause their auto-scroll on start.
    sealed class RecyclerView : ProductUIEvent() {
        class ScrollStart : RecyclerView()
        class ScrollFinished : RecyclerView()
    }
}
