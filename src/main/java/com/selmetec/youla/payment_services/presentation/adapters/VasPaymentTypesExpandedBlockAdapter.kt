/*
 * Adapter for the expanded payment-types block. Its delegates manager gets a single row delegate
 * built from the image loader and the parent processor, so UI events from rows go to that
 * processor.
 */
package com.selmetec.youla.payment_services.presentation.adapters

import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.payment_services.presentation.delegates.VasPaymentTypeRowDelegate
import com.selmetec.youla.presentation.adapters.BaseAdapter
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import org.reactivestreams.Processor

class VasPaymentTypesExpandedBlockAdapter (
    val imageLoader: ImageLoader,
    parentProcessor: Processor<UIEvent, UIEvent>
) : BaseAdapter() {
    init {
        delegatesManager
            .addDelegate(VasPaymentTypeRowDelegate(imageLoader,parentProcessor))
    }

    /**
     * Swaps in the new list by assigning the items property; this method itself makes no notify
     * call.
     */
    fun updateItems(items: List<AdapterItem>) {
        this.items = items
    }
}
