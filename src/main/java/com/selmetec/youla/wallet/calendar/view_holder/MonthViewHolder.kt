/*
 * Displays a month title row in the calendar list; it sends no events and only copies the item
 * name into its text component on each bind.
 */
package com.selmetec.youla.wallet.calendar.view_holder

import android.view.View

import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.wallet.R
import com.selmetec.youla.wallet.calendar.model.CalendarItem

import org.reactivestreams.Processor

class MonthViewHolder(
    view: View,
    processor: Processor<UIEvent, UIEvent>
) : YViewHolder<CalendarItem.Month>(view, processor) {

    private val titleComponent = itemView.findViewById<TextComponent>(R.id.title_tc)

    override fun bind(item: CalendarItem.Month) {
        titleComponent.setText(item.name)
    }
}
