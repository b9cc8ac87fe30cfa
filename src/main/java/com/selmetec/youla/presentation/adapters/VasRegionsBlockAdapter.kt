/*
 * Builds a list adapter whose single delegate renders VasPlanItem rows and sends their UI events
 * into the processor supplied by the caller, so that events from every row reach one shared
 * stream.
 */
package com.selmetec.youla.presentation.adapters

import android.view.LayoutInflater

import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.presentation.delegates.VasPlanDelegate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

import org.reactivestreams.Processor

class VasRegionsBlockAdapter(
        private val inflater: LayoutInflater,
        private val processor: Processor<UIEvent, UIEvent>
) : ListDelegationAdapter<List<AdapterItem>>() {

    init {
        // The cast widens the delegate's item type so that the manager, which is typed on
        // List<AdapterItem>, accepts it; only VasPlanItem entries match this delegate.
        delegatesManager.addDelegate(VasPlanDelegate(inflater, processor) as AdapterDelegate<List<AdapterItem>>)
    }
}
