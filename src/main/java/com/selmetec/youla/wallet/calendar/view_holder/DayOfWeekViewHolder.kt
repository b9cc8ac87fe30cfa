/*
 * Shows a weekday header cell in the calendar list: the item name goes into the text component,
 * and the caption style depends on whether the day is a weekend.
 */
package com.selmetec.youla.wallet.calendar.view_holder

import android.view.View

import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.design.util.TextStyle
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.wallet.R
import com.selmetec.youla.wallet.calendar.model.CalendarItem

import org.reactivestreams.Processor

class DayOfWeekViewHolder(
    view: View,
    processor: Processor<UIEvent, UIEvent>
) : YViewHolder<CalendarItem.DayOfWeek>(view, processor) {

    private val titleComponent = itemView.findViewById<TextComponent>(R.id.title_tc)

    override fun bind(item: CalendarItem.DayOfWeek) {
        titleComponent.setText(item.name)
        // Both branches set a style, so a recycled holder never keeps the weekend style of the
        // item it showed before.
        if (item.isWeekend) {
            titleComponent.setComponentTextStyle(TextStyle.CAPTION_2)
        } else {
            titleComponent.setComponentTextStyle(TextStyle.CAPTION_1)
        }
    }
}
