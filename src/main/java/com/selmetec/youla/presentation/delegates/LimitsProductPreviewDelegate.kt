/*
 * Matches LimitsProductPreviewItem rows and creates their view holders, giving each the image
 * loader and the shared UIEvent processor held by this delegate.
 */
package com.selmetec.youla.presentation.delegates

import android.view.ViewGroup
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.models.LimitsProductPreviewItem
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.viewholdes.LimitsProductPreviewItemViewHolder
import org.reactivestreams.Processor

class LimitsProductPreviewDelegate(
    private val imageLoader: ImageLoader,
    private val processor: Processor<UIEvent, UIEvent>
): YListDelegate<LimitsProductPreviewItem, LimitsProductPreviewItemViewHolder>() {

    /**
     * Type check only; items and position are ignored.
     */
    override fun isForViewType(
        item: AdapterItem,
        items: MutableList<AdapterItem>,
        position: Int
    ): Boolean = item is LimitsProductPreviewItem

    /**
     * Arguments reach the holder as parent, imageLoader, processor, the same order this
     * constructor declares them.
     */
    override fun onCreateViewHolder(parent: ViewGroup): LimitsProductPreviewItemViewHolder =
        LimitsProductPreviewItemViewHolder(parent, imageLoader, processor)
}
