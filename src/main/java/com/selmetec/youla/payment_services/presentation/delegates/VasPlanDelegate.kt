/*
 * Creates view holders for VasPlanItem entries, matched only by runtime type, and passes each one
 * the parent and a shared event processor.
 */
package com.selmetec.youla.payment_services.presentation.delegates

import android.view.ViewGroup
import com.selmetec.youla.payment_services.models.presentation.VasPlanItem
import com.selmetec.youla.payment_services.presentation.view_holders.VasPlanViewHolder
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import org.reactivestreams.Processor

class VasPlanDelegate(
    private val processor: Processor<UIEvent, UIEvent>
) : YListDelegate<VasPlanItem, VasPlanViewHolder>() {

    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int): Boolean =
        item is VasPlanItem

    /**
     * The processor is typed as a general Reactive Streams Processor, so any implementation can be
     * supplied, not just a PublishProcessor.
     */
    override fun onCreateViewHolder(parent: ViewGroup): VasPlanViewHolder =
        VasPlanViewHolder(parent, processor)
}
