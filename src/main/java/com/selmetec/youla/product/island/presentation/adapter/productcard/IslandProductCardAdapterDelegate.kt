/*
 * Supplies product card rows. isForViewType accepts any ProductCardAdapterItem. onCreateViewHolder
 * builds a ProductCardPreviewComponent in code instead of inflating a layout, and wraps it in an
 * IslandProductCardViewHolder together with the shared event consumer and image loader.
 */
package com.selmetec.youla.product.island.presentation.adapter.productcard

import android.view.ViewGroup
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.design.component.product_card_preview.ProductCardPreviewComponent
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.product.presentation.adapter.ProductCardAdapterItem
import io.reactivex.functions.Consumer

class IslandProductCardAdapterDelegate(
    private val uiEventConsumer: Consumer<UIEvent>,
    private val imageLoader: ImageLoader
) : YListDelegate<ProductCardAdapterItem, IslandProductCardViewHolder>() {

    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int): Boolean {
        return item is ProductCardAdapterItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): IslandProductCardViewHolder {
        return IslandProductCardViewHolder(
            uiEventConsumer = uiEventConsumer,
            imageLoader = imageLoader,
            view = createPreviewComponent(parent)
        )
    }

    private fun createPreviewComponent(parent: ViewGroup): ProductCardPreviewComponent {
        // The params are set here because a view created in code gets none from XML inflation. The
        // holder later casts itemView back to this component type, so the view must stay a
        // ProductCardPreviewComponent.
        return ProductCardPreviewComponent(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }
}
