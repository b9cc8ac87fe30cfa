/*
 * Adapter for the inner list of benefit rows, with a single delegate that builds item rows
 * emitting their clicks into the given processor.
 */
package com.selmetec.youla.activeseller.benefits.presentation.adapter

import com.selmetec.youla.activeseller.benefits.presentation.adapter.delegate.BenefitItemDelegate
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.models.AdapterItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import org.reactivestreams.Processor

class BenefitsListAdapter(processor: Processor<UIEvent, UIEvent>) : ListDelegationAdapter<List<AdapterItem>>() {

    init {
        // The unchecked cast lets the delegate fit this manager's List<AdapterItem> type, and the
        // compiler does not check it.
        @Suppress("UNCHECKED_CAST")
        delegatesManager.addDelegate(BenefitItemDelegate(processor) as AdapterDelegate<List<AdapterItem>>)
    }
}
