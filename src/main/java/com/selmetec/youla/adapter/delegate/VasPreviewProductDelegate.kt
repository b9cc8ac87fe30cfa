/*
 * Adapter delegate that claims VasPreviewProductItem entries and builds
 * VasProductPreviewViewHolder for them. Every holder gets the same inflater, image loader and
 * clicks processor, so image loading and click events go through one shared instance each.
 */
package com.selmetec.youla.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selmetec.youla.adapter.view_holder.VasProductPreviewViewHolder
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.presentation.VasPreviewProductItem
import com.selmetec.youla.providers.ImageLoaderProvider
import io.reactivex.processors.PublishProcessor

class VasPreviewProductDelegate(
    private val inflater: LayoutInflater,
    private val imageLoader: ImageLoaderProvider,
    private val clicks: PublishProcessor<UIEvent>
) : YListDelegate<VasPreviewProductItem, VasProductPreviewViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup): VasProductPreviewViewHolder = VasProductPreviewViewHolder(inflater, parent, imageLoader, clicks)
    /**
     * Matches on the item's type alone; the list and position arguments play no part.
     */
    override fun isForViewType(item: AdapterItem, items: List<AdapterItem?>, position: Int): Boolean = item is VasPreviewProductItem
}
