/*
 * Renders the rows inside a tariff block from a plain item list. It registers one delegate for
 * ordinary rows and a LimitsTariffRowMoreDeletage delegate, and both share the processor the
 * caller supplies for their UI events.
 */
package com.selmetec.youla.presentation.adapters

import com.selmetec.youla.presentation.delegates.LimitsTariffRowDelegate
import com.selmetec.youla.presentation.delegates.LimitsTariffRowMoreDeletage
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import org.reactivestreams.Processor

class LimitsTariffRowsAdapter(
    val processor: Processor<UIEvent, UIEvent>
) : ListDelegationAdapter<List<AdapterItem>>() {

    init {
        delegatesManager
                .addDelegate(LimitsTariffRowDelegate(processor))
                .addDelegate(LimitsTariffRowMoreDeletage(processor))
    }
}
