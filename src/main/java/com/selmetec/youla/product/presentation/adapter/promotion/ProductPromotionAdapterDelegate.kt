/*
 * Supplies the promotion row to the product list: it claims only `ProductAdapterItem.Promotion`
 * items and builds a `ProductPromotionViewHolder` that shares one event consumer and one image
 * loader across every row it creates.
 */
package com.selmetec.youla.product.presentation.adapter.promotion

import android.view.ViewGroup
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.product.R
import com.selmetec.youla.product.presentation.adapter.ProductAdapterItem
import io.reactivex.functions.Consumer

class ProductPromotionAdapterDelegate(
    private val uiEventConsumer: Consumer<UIEvent>,
    private val imageLoader: ImageLoader
) : YListDelegate<ProductAdapterItem.Promotion, ProductPromotionViewHolder>() {

    /**
     * Matching is by type alone, so list position and neighbouring items never affect the choice.
     */
    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int): Boolean {
        return item is ProductAdapterItem.Promotion
    }

    override fun onCreateViewHolder(parent: ViewGroup): ProductPromotionViewHolder {
        // The row layout is inflated into `parent`, and the loader and consumer are handed on
        // unchanged.
        return ProductPromotionViewHolder(
            imageLoader,
            uiEventConsumer,
            parent.inflate(R.layout.product_item_promotion)
        )
    }
}
