/*
 * Claims TariffSegmentControlItem entries and builds TariffSegmentControlViewHolder rows from the
 * segment control layout. The injected inflater creates the view, and the single stored processor
 * goes to each holder.
 */
package com.selmetec.youla.tariff.presentation.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.tariff.models.presentation.TariffSegmentControlItem
import com.selmetec.youla.tariff.presentation.viewholders.TariffSegmentControlViewHolder
import org.reactivestreams.Processor

class TariffSegmentControlDelegate(
    private val inflater: LayoutInflater,
    private val processor: Processor<UIEvent, UIEvent>
) : YListDelegate<TariffSegmentControlItem, TariffSegmentControlViewHolder>() {

    /**
     * Decided purely by type; items and position are ignored.
     */
    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int) =
        item is TariffSegmentControlItem

    /**
     * Passing parent with attachToRoot false gives the view the right layout params without adding
     * it to parent.
     */
    override fun onCreateViewHolder(parent: ViewGroup) =
        TariffSegmentControlViewHolder(inflater.inflate(R.layout.item_tariff_segment_control, parent, false), processor)
}
