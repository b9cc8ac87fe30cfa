/*
 * Delegate that claims ProductListSelectedItem entries and builds
 * ProductListSelectedItemViewHolder from the item_discount_product_list layout. The holder
 * receives the shared event processor and the image loader.
 */
package com.selmetec.youla.core_item.delegate

import android.view.ViewGroup
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.core_item.R
import com.selmetec.youla.core_item.models.ProductListSelectedItem
import com.selmetec.youla.core_item.view_holder.ProductListSelectedItemViewHolder
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.base.utils.ktx.inflate
import org.reactivestreams.Processor

class ProductListSelectedDelegate(
        private val processor: Processor<UIEvent, UIEvent>,
        private val imageLoader: ImageLoaderProvider
) : YListDelegate<ProductListSelectedItem, ProductListSelectedItemViewHolder>() {

    /**
     * Only the item's runtime type decides the match; the list and position are ignored.
     */
    override fun isForViewType(
            item: AdapterItem,
            items: MutableList<AdapterItem>,
            position: Int
    ): Boolean = item is ProductListSelectedItem

    override fun onCreateViewHolder(parent: ViewGroup): ProductListSelectedItemViewHolder =
            ProductListSelectedItemViewHolder(
                    view = parent.inflate(R.layout.item_discount_product_list, false),
                    processor = processor,
                    imageLoader = imageLoader
            )
}
