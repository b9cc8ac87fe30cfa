/*
 * Supplies holders for portfolio own-field items: it claims an item only when it is a
 * PortfolioOwnField and inflates the own-field layout for the holder. Only the UI event consumer
 * is passed on, because the rows it creates send click events and load no images.
 */
package com.selmetec.youla.product.presentation.adapter.portfolio_own_field

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.product.R
import com.selmetec.youla.product.presentation.adapter.ProductAdapterItem
import io.reactivex.functions.Consumer

internal class ProductPortfolioOwnFieldAdapterDelegate(
    private val uiEventConsumer: Consumer<UIEvent>,
) : YListDelegate<ProductAdapterItem.PortfolioOwnField, ProductPortfolioOwnFieldViewHolder>() {
    override fun isForViewType(
        item: AdapterItem,
        items: MutableList<out AdapterItem>,
        position: Int
    ): Boolean {
        // The decision rests only on the item's type; the list and position play no part.
        return item is ProductAdapterItem.PortfolioOwnField
    }

    override fun onCreateViewHolder(parent: ViewGroup): ProductPortfolioOwnFieldViewHolder {
        // Each holder gets the same consumer, so clicks from every row go into one event stream.
        return ProductPortfolioOwnFieldViewHolder(
            uiEventConsumer,
            parent.inflate(R.layout.product_item_portfolio_own_field)
        )
    }
}
