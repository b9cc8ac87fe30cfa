/*
 * List adapter for the regions block, built on the AdapterDelegates ListDelegationAdapter. It
 * registers only a plan delegate, which gets the processor so plan rows can emit UI events into
 * it.
 */
package com.selmetec.youla.payment_services.presentation.adapters

import com.selmetec.youla.payment_services.presentation.delegates.VasPlanDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import org.reactivestreams.Processor

class VasRegionsBlockAdapter(
    val processor: Processor<UIEvent, UIEvent>
) : ListDelegationAdapter<MutableList<out AdapterItem>>() {

    init {
        // The cast is unchecked, so the compiler does not check the delegate's item type against
        // MutableList<out AdapterItem>; Suppress only hides that warning.
        @Suppress("UNCHECKED_CAST")
        delegatesManager.addDelegate(VasPlanDelegate(processor) as AdapterDelegate<MutableList<out AdapterItem>>)
    }

}
