/*
 * Defines the sealed set of UI events that product views raise: clicks that carry the product's
 * meta, image position changes, and list scroll start and finish. Because the hierarchy is sealed,
 * a `when` over it can be exhaustive.
 */
package com.selmetec.youla.presentation.adapters.product.model

import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.ProductMeta

sealed class ProductUIEvent : UIEvent {
    sealed class Click : ProductUIEvent() {
        class FavoriteProductClick(
            val isFavorite: Boolean,
            val meta: ProductMeta
        ) : Click()

        class ProductClick(
            val meta: ProductMeta
        ) : Click()
    }

    /**
     * Sends the new image position with the total item count in a single event.
     */
    class ImageChanged(
            val position: Int,
            val itemCount: Int
    ) : ProductUIEvent()

    sealed class RecyclerView : ProductUIEvent() {
        class ScrollStart : RecyclerView()
        class ScrollFinished : RecyclerView()
    }
}
