/*
 * Matches LimitsTariffBundleItem rows and builds their view holders with the image loader and the
 * shared UIEvent processor.
 */
package com.selmetec.youla.presentation.delegates

import android.view.ViewGroup
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.models.LimitsTariffBundleItem
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.viewholdes.LimitsTariffBundleItemViewHolder
import org.reactivestreams.Processor

/**
 * Takes processor before imageLoader; the view holder expects them the other way round.
 */
class LimitsTariffBundleDelegate(
    private val processor: Processor<UIEvent, UIEvent>,
    private val imageLoader: ImageLoader
) : YListDelegate<LimitsTariffBundleItem, LimitsTariffBundleItemViewHolder>() {

    /**
     * Selects by runtime type; items and position are unused.
     */
    override fun isForViewType(
        item: AdapterItem,
        items: MutableList<AdapterItem>,
        position: Int
    ): Boolean = item is LimitsTariffBundleItem

    /**
     * Passes parent, imageLoader, processor in the holder's order.
     */
    override fun onCreateViewHolder(parent: ViewGroup): LimitsTariffBundleItemViewHolder =
        LimitsTariffBundleItemViewHolder(parent, imageLoader, processor)
}
