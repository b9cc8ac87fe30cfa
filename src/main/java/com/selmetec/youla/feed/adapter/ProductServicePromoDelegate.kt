/*
 * Covers promoted service cards. isForViewType selects YAdapterItem.PromotedServiceItem entries.
 * onCreateViewHolder then builds ProductServicePromoViewHolder from the inflater, parent, shared
 * UIEvent processor and image loader. The holder handles inflation and image loading on its own.
 */
package com.selmetec.youla.feed.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.adapters.viewholders.main.ad.ProductServicePromoViewHolder
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.presentation.model.YAdapterItem
import org.reactivestreams.Processor

class ProductServicePromoDelegate(
        private val inflater: LayoutInflater,
        private val processor: Processor<UIEvent, UIEvent>,
        private val imageLoader: ImageLoaderProvider) : YListDelegate<YAdapterItem.PromotedServiceItem, ProductServicePromoViewHolder>() {

    /**
     * A new holder is made per call, while the processor and image loader are the same instances
     * for all of them.
     */
    override fun onCreateViewHolder(parent: ViewGroup): ProductServicePromoViewHolder {
        return ProductServicePromoViewHolder(inflater, parent, processor, imageLoader)
    }

    /**
     * Matching uses the runtime type alone, so the items list and position are irrelevant.
     */
    override fun isForViewType(item: AdapterItem, items: MutableList<out AdapterItem>, position: Int): Boolean {
        return item is YAdapterItem.PromotedServiceItem
    }
}
