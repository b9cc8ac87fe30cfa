/*
 * Lets a delegation adapter render LimitsPackageItem entries. It matches items by runtime type
 * and, for each match, builds a holder that receives the shared processor so that package row
 * events flow into the same stream as other rows.
 */
package com.selmetec.youla.presentation.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.LimitsPackageItem
import com.selmetec.youla.presentation.viewholdes.LimitsPackageItemViewHolder

import org.reactivestreams.Processor

class LimitsPackageDelegate(
        private val inflater: LayoutInflater,
        private val processor: Processor<UIEvent, UIEvent>

) : YListDelegate<LimitsPackageItem, LimitsPackageItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): LimitsPackageItemViewHolder {
        // Inflation is left to the holder, so it receives the inflater and parent rather than a
        // ready view.
        return LimitsPackageItemViewHolder(inflater, parent, processor)
    }

    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int) = item is LimitsPackageItem

}
