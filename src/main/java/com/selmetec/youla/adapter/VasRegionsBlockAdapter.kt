/*
 * Inner adapter for a block of plan items. A single VasPlanDelegate renders the items and is given
 * the caller's processor, so events from these rows join the caller's stream.
 */
package com.selmetec.youla.adapter

import android.view.LayoutInflater
import com.selmetec.youla.adapter.delegate.VasPlanDelegate
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.models.AdapterItem
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import org.reactivestreams.Processor

class VasRegionsBlockAdapter(
    private val inflater: LayoutInflater,
    private val processor: Processor<UIEvent, UIEvent>
) : ListDelegationAdapter<List<AdapterItem>>() {

    init {
        delegatesManager.addDelegate(
            VasPlanDelegate(
                inflater,
                processor
            )
        )
    }

}
