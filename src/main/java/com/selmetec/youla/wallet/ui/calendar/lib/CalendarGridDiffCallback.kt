package com.selmetec.youla.wallet.ui.calendar.lib

import androidx.recyclerview.widget.DiffUtil

/**
 * Compares calendar cells by their own itemsTheSame and contentsTheSame, so a day keeps its
 * holder when only its selection or today mark changes.
 */
class CalendarGridDiffCallback : DiffUtil.ItemCallback<CalendarItem>() {

    override fun areItemsTheSame(oldItem: CalendarItem, newItem: CalendarItem): Boolean =
        oldItem.itemsTheSame(newItem)

    override fun areContentsTheSame(oldItem: CalendarItem, newItem: CalendarItem): Boolean =
        oldItem.contentsTheSame(newItem)
}
