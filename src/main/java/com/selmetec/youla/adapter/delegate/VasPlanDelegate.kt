/*
 * Matches VasPlanItem entries purely by type and creates a VasPlanViewHolder for each. Every
 * holder sends its UI events into the one Processor supplied to this delegate.
 */
package com.selmetec.youla.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

import com.selmetec.youla.adapter.view_holder.VasPlanViewHolder
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.presentation.VasPlanItem

import org.reactivestreams.Processor

class VasPlanDelegate(
    private val inflater: LayoutInflater,
    private val processor: Processor<UIEvent, UIEvent>
) : YListDelegate<VasPlanItem, VasPlanViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): VasPlanViewHolder =
        VasPlanViewHolder(inflater, parent, processor)

    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean =
        item is VasPlanItem
}
