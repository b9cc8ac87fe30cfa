/*
 * Builds and picks the list row for a product's own portfolio photos. The delegate takes only
 * ProductAdapterItem.PortfolioOwnPhotos items. It builds each view holder from one inflated layout
 * and passes in the differ config, event consumer and image loader that the holder's nested photo
 * list needs.
 */
package com.selmetec.youla.product.presentation.adapter.portfolio_own_photos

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

internal class ProductPortfolioOwnPhotosAdapterDelegate(
    private val asyncDifferConfig: AsyncDifferConfig<AdapterItem>,
    private val uiEventConsumer: Consumer<UIEvent>,
    private val imageLoader: ImageLoader
) : YListDelegate<ProductAdapterItem.PortfolioOwnPhotos, ProductPortfolioOwnPhotosViewHolder>() {

    /**
     * The choice rests on the item's type alone; the list and position are not used.
     */
    override fun isForViewType(
        item: AdapterItem,
        items: List<AdapterItem>,
        position: Int
    ): Boolean = item is ProductAdapterItem.PortfolioOwnPhotos

    override fun onCreateViewHolder(parent: ViewGroup): ProductPortfolioOwnPhotosViewHolder {
        val view = parent.inflate(R.layout.product_item_portfolio_own_photos)
        // Every holder gets the same three objects, so all nested photo adapters share one differ
        // config and one event consumer.
        return ProductPortfolioOwnPhotosViewHolder(asyncDifferConfig, uiEventConsumer, imageLoader, view)
    }
}
