/*
 * Renders VasPlanItem entries by creating holders that publish UI events to the shared processor.
 * VasRegionsBlockAdapter registers this as its only delegate, so every row in that adapter is
 * built here.
 */
package com.selmetec.youla.presentation.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.presentation.VasPlanItem
import com.selmetec.youla.presentation.view_holders.VasPlanViewHolder

import org.reactivestreams.Processor

class VasPlanDelegate(
        private val inflater: LayoutInflater,
        private val processor: Processor<UIEvent, UIEvent>)
    : YListDelegate<VasPlanItem, VasPlanViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): VasPlanViewHolder {
        return VasPlanViewHolder(inflater, parent, processor)
    }

    /**
     * The list and position are not consulted, so any VasPlanItem matches no matter where it sits.
     */
    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean {
        return item is VasPlanItem
    }

}
