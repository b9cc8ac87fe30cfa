/*
 * Gives the list adapter a product card preview in its Shimmer view type for each
 * ProductShimmerCardItem entry. The delegate claims an item by its type alone and wraps a newly
 * built card in a view holder. No item data reaches the card, so every such row looks the same.
 */
package com.selmetec.youla.product.island.presentation.adapter.productsshimmer

import android.view.ViewGroup
import com.selmetec.youla.design.component.product_card_preview.ProductCardPreviewComponent
import com.selmetec.youla.design.component.product_card_preview.ProductCardViewType
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.product.presentation.adapter.ProductShimmerCardItem

class ProductShimmerCardDelegate :
    YListDelegate<ProductShimmerCardItem, ProductShimmerCardViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): ProductShimmerCardViewHolder =
        ProductShimmerCardViewHolder(
            createCardView(parent)
        )

    private fun createCardView(parent: ViewGroup): ViewGroup =
        ProductCardPreviewComponent(parent.context).apply {
            // Only the Shimmer style is chosen here; the card gets no content, and its width fills
            // the parent while its height wraps the card.
            viewType = ProductCardViewType.Shimmer
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int): Boolean =
        item is ProductShimmerCardItem
}
