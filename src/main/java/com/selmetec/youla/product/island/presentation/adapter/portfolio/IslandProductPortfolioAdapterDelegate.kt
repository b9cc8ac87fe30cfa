/*
 * Renders each ProductPortfolioAdapterItem as a portfolio row by inflating product_item_portfolio
 * into an IslandProductPortfolioViewHolder. Every holder it creates receives the same event
 * consumer and image loader that were given to the delegate.
 */
package com.selmetec.youla.product.island.presentation.adapter.portfolio

import android.view.ViewGroup
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.product.R
import com.selmetec.youla.product.presentation.adapter.ProductPortfolioAdapterItem
import io.reactivex.functions.Consumer

class IslandProductPortfolioAdapterDelegate(
    private val uiEventConsumer: Consumer<UIEvent>,
    private val imageLoader: ImageLoader
) : YListDelegate<ProductPortfolioAdapterItem, IslandProductPortfolioViewHolder>() {

    /**
     * Matching is by type alone, and the list and position are ignored, so a portfolio item at any
     * position is handled here.
     */
    override fun isForViewType(
        item: AdapterItem,
        items: MutableList<AdapterItem>,
        position: Int
    ): Boolean = item is ProductPortfolioAdapterItem

    override fun onCreateViewHolder(parent: ViewGroup): IslandProductPortfolioViewHolder =
        IslandProductPortfolioViewHolder(
            uiEventConsumer,
            imageLoader,
            parent.inflate(R.layout.product_item_portfolio)
        )
}
