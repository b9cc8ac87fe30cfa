/*
 * Adapter delegate for single coupon items; it builds coupon view holders that receive the image
 * loader and the shared event processor.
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

class PromocodesCouponAdapterDelegate(
    private val imageLoaderProvider: ImageLoaderProvider,
    private val processor: Processor<UIEvent, UIEvent>
): YListDelegate<PromocodesCouponAdapterItem, PromocodesCouponViewHolder>() {
    /**
     * The match is by type only; the position and the list are not consulted.
     */
    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int): Boolean {
        return item is PromocodesCouponAdapterItem
    }

    /**
     * Inflates item_promocode_coupon; this holder takes the view before the processor, the reverse
     * of the block holder's argument order.
     */
    override fun onCreateViewHolder(parent: ViewGroup) =
        PromocodesCouponViewHolder(imageLoaderProvider, parent.inflate(R.layout.item_promocode_coupon), processor)
}
