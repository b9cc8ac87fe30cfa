/*
 * Adapter delegate that claims ProductListItem entries and creates ProductListViewHolder
 * instances. The inflater, processor and image loader from the constructor go to each holder it
 * creates, so every list row sends its UI events into one shared processor.
 */
package com.selmetec.youla.core_item.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.adapters.item.product.ProductListItem
import com.selmetec.youla.core_item.view_holder.ProductListViewHolder
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.providers.ImageLoaderProvider
import org.reactivestreams.Processor

class ProductListDelegate(

        private val inflater: LayoutInflater,
        private val processor: Processor<UIEvent, UIEvent>,
        private val imageLoader: ImageLoaderProvider
) : YListDelegate<ProductListItem, ProductListViewHolder>() {

    /**
     * The match depends only on the runtime type. Neighbouring items and the position play no
     * part.
     */
    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int): Boolean =
            item is ProductListItem

    override fun onCreateViewHolder(parent: ViewGroup): ProductListViewHolder =
            ProductListViewHolder(inflater, parent, processor, imageLoader)
}
