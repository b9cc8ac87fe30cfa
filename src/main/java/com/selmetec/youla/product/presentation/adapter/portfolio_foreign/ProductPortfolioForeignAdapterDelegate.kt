/*
 * Supplies the list adapter with holders for foreign portfolio items: it claims an item only when
 * it is a PortfolioForeign, and it builds a holder over the inflated foreign portfolio layout. The
 * differ config, event consumer and image loader given to the constructor are not used here; they
 * are passed straight into each new holder, which needs them for its inner photo list.
 */
package com.selmetec.youla.product.presentation.adapter.portfolio_foreign

import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.product.R
import com.selmetec.youla.product.presentation.adapter.ProductAdapterItem
import io.reactivex.functions.Consumer

internal class ProductPortfolioForeignAdapterDelegate(
    private val asyncDifferConfig: AsyncDifferConfig<AdapterItem>,
    private val uiEventConsumer: Consumer<UIEvent>,
    private val imageLoader: ImageLoader,
) : YListDelegate<ProductAdapterItem.PortfolioForeign, ProductPortfolioForeignViewHolder>() {
    override fun isForViewType(
        item: AdapterItem,
        items: MutableList<out AdapterItem>,
        position: Int
    ): Boolean {
        // The list and position are ignored, so the match depends only on the item's runtime type,
        // and every PortfolioForeign item, at any position, is routed to this delegate.
        return item is ProductAdapterItem.PortfolioForeign
    }

    override fun onCreateViewHolder(parent: ViewGroup): ProductPortfolioForeignViewHolder {
        return ProductPortfolioForeignViewHolder(
            asyncDifferConfig,
            uiEventConsumer,
            imageLoader,
            parent.inflate(R.layout.product_item_portfolio_foreign)
        )
    }
}
