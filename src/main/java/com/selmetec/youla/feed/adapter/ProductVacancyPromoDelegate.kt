/*
 * Handles promoted vacancy cards. isForViewType claims YAdapterItem.PromotedVacancyItem entries.
 * onCreateViewHolder gives ProductVacancyPromoViewHolder the inflater, parent, UIEvent processor
 * and image loader, and the holder inflates and binds its own layout.
 */
package com.selmetec.youla.feed.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.adapters.viewholders.main.ad.ProductVacancyPromoViewHolder
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.presentation.model.YAdapterItem
import org.reactivestreams.Processor

class ProductVacancyPromoDelegate(
        private val inflater: LayoutInflater,
        private val processor: Processor<UIEvent, UIEvent>,
        private val imageLoader: ImageLoaderProvider) : YListDelegate<YAdapterItem.PromotedVacancyItem, ProductVacancyPromoViewHolder>() {

    /**
     * All holders created here share this delegate's processor and image loader, while each call
     * returns a new holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup): ProductVacancyPromoViewHolder {
        return ProductVacancyPromoViewHolder(inflater, parent, processor, imageLoader)
    }

    /**
     * Selection depends only on the item's runtime type; the list and position are not consulted.
     */
    override fun isForViewType(item: AdapterItem, items: MutableList<out AdapterItem>, position: Int): Boolean {
        return item is YAdapterItem.PromotedVacancyItem
    }
}
