/*
 * Adapter delegate that claims LimitsTariffRowItem entries and builds their view holders, handing
 * the shared UI event processor to each holder it creates.
 */
package com.selmetec.youla.presentation.bundlerow

import android.view.ViewGroup
import com.selmetec.youla.models.LimitsTariffRowItem
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import org.reactivestreams.Processor

class LimitsTariffBundleRowDelegate(
    private val processor: Processor<UIEvent, UIEvent>
): YListDelegate<LimitsTariffRowItem, LimitsTariffBundleRowItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): LimitsTariffBundleRowItemViewHolder {
        return LimitsTariffBundleRowItemViewHolder(parent, processor)
    }

    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean {
        // Matching is by type alone. The position and the surrounding list are ignored, so every
        // LimitsTariffRowItem in the list is routed to this delegate.
        return item is LimitsTariffRowItem
    }
}
