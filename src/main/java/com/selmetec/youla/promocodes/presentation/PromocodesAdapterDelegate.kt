/*
 * Adapter delegate that claims PromocodesAdapterItem entries and creates their view holders. It
 * passes each holder the image loader and the processor it received from PromocodesAdapter, so
 * every row reports its events into the same processor.
 */
package com.selmetec.youla.promocodes.presentation

import android.view.ViewGroup
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.promocodes.R
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.base.utils.ktx.inflate
import org.reactivestreams.Processor

class PromocodesAdapterDelegate(
    private val imageLoaderProvider: ImageLoaderProvider,
    private val processor: Processor<UIEvent, UIEvent>
) : YListDelegate<PromocodesAdapterItem, PromocodesViewHolder>() {

    /**
     * Matching is by type only; position and neighbouring items are ignored.
     */
    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int): Boolean = item is PromocodesAdapterItem

    override fun onCreateViewHolder(parent: ViewGroup): PromocodesViewHolder {
        return PromocodesViewHolder(imageLoaderProvider, parent.inflate(R.layout.promocodes_item, false), processor)
    }
}
