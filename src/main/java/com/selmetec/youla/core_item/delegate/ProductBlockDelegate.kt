/*
 * Adapter delegate that claims ProductBlockItem entries and builds their view holders. It keeps no
 * per-row state: the inflater, event processor and image loader it receives are passed unchanged
 * to each ProductBlockViewHolder it creates, so all block rows publish UI events into the same
 * processor.
 */
package com.selmetec.youla.core_item.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.adapters.item.product.ProductBlockItem
import com.selmetec.youla.core_item.view_holder.ProductBlockViewHolder
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.providers.ImageLoaderProvider
import org.reactivestreams.Processor

class ProductBlockDelegate(
    private val inflater: LayoutInflater,
    private val feedEventProcessor: Processor<UIEvent, UIEvent>,
    private val imageLoader: ImageLoaderProvider
) : YListDelegate<ProductBlockItem, ProductBlockViewHolder>() {

    /**
     * The match depends only on the item's runtime type. The list and position are ignored, so any
     * subclass of ProductBlockItem also matches.
     */
    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int): Boolean =
            item is ProductBlockItem

    override fun onCreateViewHolder(parent: ViewGroup): ProductBlockViewHolder =
            ProductBlockViewHolder(inflater, parent, feedEventProcessor, imageLoader)
}
