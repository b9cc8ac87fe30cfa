/*
 * Lets the list adapter render weekday header cells: it claims each CalendarItem.DayOfWeek and
 * builds a DayOfWeekViewHolder from the item_day_of_week layout, handing it the UI event processor
 * it was constructed with.
 */
package com.selmetec.youla.wallet.calendar.delegate

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.wallet.R
import com.selmetec.youla.wallet.calendar.model.CalendarItem
import com.selmetec.youla.wallet.calendar.view_holder.DayOfWeekViewHolder
import org.reactivestreams.Processor

class DayOfWeekDelegate(
    private val eventProcessor: Processor<UIEvent, UIEvent>
) : YListDelegate<CalendarItem.DayOfWeek, DayOfWeekViewHolder>() {
    override fun isForViewType(
        item: AdapterItem,
        items: MutableList<AdapterItem>,
        position: Int
    ) = item is CalendarItem.DayOfWeek

    /**
     * Each call inflates a fresh view into the given parent, while one processor instance is
     * shared by every holder this delegate creates.
     */
    override fun onCreateViewHolder(parent: ViewGroup): DayOfWeekViewHolder =
        DayOfWeekViewHolder(parent.inflate(R.layout.item_day_of_week), eventProcessor)
}
