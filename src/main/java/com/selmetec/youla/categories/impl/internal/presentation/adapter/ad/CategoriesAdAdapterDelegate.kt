/*
 * Adapter delegate for the ad row in category lists. It claims every CategoriesAdAdapterItem,
 * whatever its position, and creates a CategoriesAdViewHolder. That holder gets this delegate's
 * image loader and event processor, so ad clicks enter the same stream as the other rows.
 */
package com.selmetec.youla.categories.impl.internal.presentation.adapter.ad

import android.view.ViewGroup
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import org.reactivestreams.Processor

class CategoriesAdAdapterDelegate(
    private val imageLoader: ImageLoader,
    private val processor: Processor<UIEvent, UIEvent>
) : YListDelegate<CategoriesAdAdapterItem, CategoriesAdViewHolder>() {
    override fun isForViewType(
        item: AdapterItem,
        items: List<AdapterItem>,
        position: Int
    ) = item is CategoriesAdAdapterItem

    override fun onCreateViewHolder(parent: ViewGroup): CategoriesAdViewHolder =
        CategoriesAdViewHolder(imageLoader, processor, parent)
}
