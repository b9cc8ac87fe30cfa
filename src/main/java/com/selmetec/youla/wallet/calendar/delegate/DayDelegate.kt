/*
 * Lets the list adapter render calendar day cells: it claims each CalendarItem.Day and builds a
 * DayViewHolder from the item_day layout, passing along the UI event processor it was constructed
 * with.
 */
package com.selmetec.youla.wallet.calendar.delegate

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.wallet.R
import com.selmetec.youla.wallet.calendar.model.CalendarItem
import com.selmetec.youla.wallet.calendar.view_holder.DayViewHolder
import org.reactivestreams.Processor

class DayDelegate(
    private val eventProcessor: Processor<UIEvent, UIEvent>
) : YListDelegate<CalendarItem.Day, DayViewHolder>() {
    /**
     * Matching is by item type alone; items and position are ignored, so every Day item goes to
     * this delegate.
     */
    override fun isForViewType(
        item: AdapterItem,
        items: MutableList<AdapterItem>,
        position: Int
    ) = item is CalendarItem.Day

    override fun onCreateViewHolder(parent: ViewGroup): DayViewHolder =
        DayViewHolder(parent.inflate(R.layout.item_day), eventProcessor)
}
