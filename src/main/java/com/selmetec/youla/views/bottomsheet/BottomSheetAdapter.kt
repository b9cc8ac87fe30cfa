/*
 * Delegation adapter for lists of YAdapterItem. It registers only TextContainerDelegate, which is
 * given the inflater and the UI event processor.
 */
package com.selmetec.youla.views.bottomsheet

import android.view.LayoutInflater
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.TextContainerDelegate
import com.selmetec.youla.presentation.model.YAdapterItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import org.reactivestreams.Processor

class BottomSheetAdapter(
    inflater: LayoutInflater,
    processor: Processor<UIEvent, UIEvent>
) : ListDelegationAdapter<List<YAdapterItem>>() {

    init {
        // The cast makes the delegate fit the manager's List<YAdapterItem> type; because of
        // erasure it is not checked at runtime.
        delegatesManager.addDelegate(TextContainerDelegate(inflater, processor) as AdapterDelegate<List<YAdapterItem>>)
    }
}
