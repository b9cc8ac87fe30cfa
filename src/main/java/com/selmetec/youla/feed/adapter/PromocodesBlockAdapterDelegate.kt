/*
 * Adapter delegate that recognises promocode block items and creates their view holders, passing
 * each holder the image loader and the shared event processor.
 */
package com.selmetec.youla.feed.adapter

import android.view.ViewGroup
import com.selmetec.youla.R
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.base.utils.ktx.inflate
import org.reactivestreams.Processor

class PromocodesBlockAdapterDelegate(
    private val imageLoaderProvider: ImageLoaderProvider,
    private val processor: Processor<UIEvent, UIEvent>
): YListDelegate<PromocodesBlockAdapterItem, PromocodesBlockViewHolder>() {
    /**
     * The match is by type alone; the position and the surrounding list are ignored.
     */
    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int): Boolean {
        return item is PromocodesBlockAdapterItem
    }

    /**
     * Inflates item_promocode_main and hands the same processor to the holder, so clicks inside
     * the block reach the one shared stream.
     */
    override fun onCreateViewHolder(parent: ViewGroup) =
        PromocodesBlockViewHolder(imageLoaderProvider, processor, parent.inflate(R.layout.item_promocode_main))
}
