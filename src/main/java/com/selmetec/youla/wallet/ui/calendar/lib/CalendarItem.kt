/*
 * Models the three kinds of cell a calendar grid holds (weekday headers, month titles and days) as
 * AdapterItem values, each tied to a year and month and given a span size. itemsTheSame matches
 * two cells of the same kind by name, year and month. contentsTheSame uses full data-class
 * equality, so changes to flags such as isWeekend, isToday or isInactive count as content changes
 * on the same item.
 */
package com.selmetec.youla.wallet.ui.calendar.lib

import com.selmetec.youla.models.AdapterItem

/**
 * spanSize is fixed by each subclass rather than passed in. It is 1 for weekday and day cells and
 * 7 for a month title, so a title fills a full seven-column row.
 */
sealed class CalendarItem(
    open val name: String,
    val spanSize: Int,
    open val year: Int,
    open val month: Int
) : AdapterItem {

    data class DayOfWeek(
        override val name: String,
        override val year: Int,
        override val month: Int,
        val isWeekend: Boolean
    ) : CalendarItem(name, 1, year, month) {
        /**
         * Identity ignores isWeekend, so toggling it is reported as a content change, not a new
         * item.
         */
        override fun itemsTheSame(item: AdapterItem): Boolean {
            return item is DayOfWeek
                    && item.month == this.month
                    && item.name == this.name
                    && item.year == this.year
        }

        override fun contentsTheSame(item: AdapterItem): Boolean {
            return item is DayOfWeek && item == this
        }
    }

    data class Month(
        override val name: String,
        override val year: Int,
        override val month: Int
    ) : CalendarItem(name, 7, year, month) {
        override fun itemsTheSame(item: AdapterItem): Boolean {
            return item is Month
                    && item.month == this.month
                    && item.name == this.name
                    && item.year == this.year
        }

        override fun contentsTheSame(item: AdapterItem): Boolean {
            return item is Month && item == this
        }
    }

    data class Day(
        override val name: String,
        override val year: Int,
        override val month: Int,
        val isToday: Boolean = false,
        val isInactive: Boolean = false,
        val spanIndex: Int
    ) : CalendarItem(name, 1, year, month) {
        /**
         * Identity ignores spanIndex, isToday and isInactive. Two Day cells with the same blank
         * name in the same month count as the same item.
         */
        override fun itemsTheSame(item: AdapterItem): Boolean {
            return item is Day
                    && item.month == this.month
                    && item.name == this.name
                    && item.year == this.year
        }

        override fun contentsTheSame(item: AdapterItem): Boolean {
            return item is Day && item == this
        }
    }
}
