/*
 * Adapter delegate for VasPromotionItem entries that creates VasPromotionViewHolder. Each holder
 * receives the shared image loader and clicks processor, so promotion clicks reach the same
 * subscribers as the adapter's other events.
 */
package com.selmetec.youla.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selmetec.youla.adapter.view_holder.VasPromotionViewHolder
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.presentation.VasPromotionItem
import com.selmetec.youla.providers.ImageLoaderProvider
import io.reactivex.processors.PublishProcessor

class VasPromotionDelegate(
    private val inflater: LayoutInflater,
    private val imageLoader: ImageLoaderProvider,
    private val clicks: PublishProcessor<UIEvent>
) : YListDelegate<VasPromotionItem, VasPromotionViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): VasPromotionViewHolder = VasPromotionViewHolder(inflater, parent, imageLoader, clicks)

    /**
     * Only the item type is checked; the list and position are unused.
     */
    override fun isForViewType(item: AdapterItem, items: List<AdapterItem?>, position: Int): Boolean = item is VasPromotionItem

}
