/*
 * Matches LimitsTariffBlockItem rows and creates their view holders, supplying the image loader
 * and the shared UIEvent processor.
 */
package com.selmetec.youla.presentation.delegates

import android.view.ViewGroup
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.models.LimitsTariffBlockItem
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.viewholdes.LimitsTariffBlockItemViewHolder
import org.reactivestreams.Processor

/**
 * The constructor order is processor then imageLoader, while the holder takes imageLoader first.
 */
class LimitsTariffBlockDelegate(
    private val processor: Processor<UIEvent, UIEvent>,
    private val imageLoader: ImageLoader
) : YListDelegate<LimitsTariffBlockItem, LimitsTariffBlockItemViewHolder>() {

    /**
     * Only the runtime type matters; items and position are ignored.
     */
    override fun isForViewType(
        item: AdapterItem,
        items: MutableList<AdapterItem>,
        position: Int
    ): Boolean = item is LimitsTariffBlockItem

    /**
     * Reorders the arguments to the holder's signature: parent, imageLoader, processor.
     */
    override fun onCreateViewHolder(parent: ViewGroup): LimitsTariffBlockItemViewHolder =
        LimitsTariffBlockItemViewHolder(parent, imageLoader, processor)
}
