/*
 * Matches LimitsSingleBlockItem rows and creates their view holders with the image loader and the
 * shared UIEvent processor.
 */
package com.selmetec.youla.presentation.delegates

import android.view.ViewGroup
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.models.LimitsSingleBlockItem
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.viewholdes.LimitsSingleBlockItemViewHolder
import org.reactivestreams.Processor

/**
 * The constructor takes processor before imageLoader, which is the reverse of the order the view
 * holder expects.
 */
class LimitsSingleBlockDelegate(
    private val processor: Processor<UIEvent, UIEvent>,
    private val imageLoader: ImageLoader
) : YListDelegate<LimitsSingleBlockItem, LimitsSingleBlockItemViewHolder>() {
    /**
     * Decided by runtime type only; items and position go unused.
     */
    override fun isForViewType(
        item: AdapterItem,
        items: MutableList<AdapterItem>,
        position: Int
    ): Boolean = item is LimitsSingleBlockItem

    /**
     * Passes them in the holder's order: parent, imageLoader, processor.
     */
    override fun onCreateViewHolder(parent: ViewGroup): LimitsSingleBlockItemViewHolder =
        LimitsSingleBlockItemViewHolder(parent, imageLoader, processor)
}
