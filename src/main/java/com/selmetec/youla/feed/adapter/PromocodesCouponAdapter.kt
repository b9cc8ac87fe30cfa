/*
 * Adapter for the coupons inside a promocodes block; it registers one delegate that creates coupon
 * view holders wired to the shared processor.
 */
package com.selmetec.youla.feed.adapter

import com.selmetec.youla.adapters.BaseAdapter
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.providers.ImageLoaderProvider
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import org.reactivestreams.Processor

class PromocodesCouponAdapter(
    imageLoaderProvider: ImageLoaderProvider,
    processor: Processor<UIEvent, UIEvent>
):BaseAdapter() {
    init {
        registerDelegate(PromocodesCouponAdapterDelegate(imageLoaderProvider, processor))
    }

    /**
     * Local extension so the init block can register through delegatesManager.
     */
    private fun BaseAdapter.registerDelegate(adapterDelegate: AdapterDelegate<List<AdapterItem>>) {
        delegatesManager.addDelegate(adapterDelegate)
    }
}
