/*
 * Builds the flat list of adapter items for a scrolling month calendar: for each month a title, a
 * row of weekday headers and up to six rows of day cells, with days outside an optional min/max
 * range disabled. prepare must run first; it sets the range and two cursors starting at the
 * selected month, one moving forward and one backward. Each cursor pairs a Calendar, used for
 * range checks, with a MonthDisplayHelper, used to lay out the grid. getNextMonths returns later
 * months and getPreviousMonths earlier ones, and loadedMonths keeps either direction from building
 * a month twice.
 */
package com.selmetec.youla.wallet.calendar

import android.text.format.DateFormat
import android.util.MonthDisplayHelper
import com.selmetec.youla.utils.datetime.setEndOfDayTime
import com.selmetec.youla.utils.datetime.setStartOfDayTime
import com.selmetec.youla.base.utils.ktx.orValue
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.wallet.calendar.model.CalendarInitData
import com.selmetec.youla.wallet.calendar.model.CalendarItem
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

class CalendarInteractor @Inject constructor() {

    /**
     * Key for loadedMonths; month is 0-based as in Calendar.
     */
    data class Month(
        val year: Int,
        val month: Int
    )

    /**
     * Backward cursor: last day of the earliest month reached so far, tested against minCalendar.
     */
    private lateinit var previousCalendar: Calendar
    /**
     * Forward cursor: first day of the latest month reached so far, tested against maxCalendar.
     */
    private lateinit var nextCalendar: Calendar
    /**
     * While a bound is null the range is open on that side.
     */
    private var minCalendar: Calendar? = null
    private var maxCalendar: Calendar? = null

    /**
     * Day, 0-based month and year of the cell that gets the selection border.
     */
    private var selectedDay: Int = 0
    private var selectedYear: Int = 0
    private var selectedMonth: Int = 0

    /**
     * Grid layouts for the forward and backward cursors; each is stepped in step with its
     * Calendar.
     */
    private lateinit var monthDisplayNextMonthHelper: MonthDisplayHelper
    private lateinit var monthDisplayPreviousMonthHelper: MonthDisplayHelper

    private var daysOfWeek: List<CalendarItem.DayOfWeek> = listOf()

    /**
     * Months already built, in date order; newer months are appended and older ones inserted at
     * the front.
     */
    private val loadedMonths = mutableListOf<Month>()

    private var firstDayOfWeek: Int = Calendar.MONDAY

    /**
     * Builds the Monday-first headers so daysOfWeek is filled before any other call.
     */
    init {
        setFirstDayOfWeek(firstDayOfWeek)
    }

    /**
     * Must run before either month getter, since both use the lateinit cursors and helpers.
     */
    fun prepare(initData: CalendarInitData) {
        applyDateRange(initData.dateFrom, initData.dateTo)
        resetCalendars(initData.selectedFrom)

        // Moves the forward cursor back one month so the first getNextMonths step builds the
        // selected month itself. For example, with selectedFrom in March, nextCalendar is left on
        // 1 February; the first step brings it to 1 March and builds March, while
        // getPreviousMonths starts at February.
        monthDisplayNextMonthHelper.previousMonth()
        nextCalendar.add(Calendar.MONTH, -1)
    }

    /**
     * Headers change at once, but the cursors and grids use the new first day only after the next
     * prepare.
     */
    fun setFirstDayOfWeek(newFirstDayOfWeek: Int) {
        firstDayOfWeek = newFirstDayOfWeek
        val shortWeekdays = DateFormatSymbols().shortWeekdays
        // shortWeekdays has 8 entries, with index 0 empty and 1..7 for Sunday..Saturday. With
        // MONDAY (2), the indices are 2..7, then 8 and 9 wrap to 0 and 1. That gives Mon..Sat, the
        // blank entry and Sun, and the filter removes the blank one.
        daysOfWeek = shortWeekdays.indices.map { offset ->
            var dayOfWeek = firstDayOfWeek + offset
            if (dayOfWeek >= shortWeekdays.size) {
                dayOfWeek -= shortWeekdays.size
            }
            val isWeekend = dayOfWeek == Calendar.SUNDAY || dayOfWeek == Calendar.SATURDAY

            @Suppress("MagicNumber")
            return@map CalendarItem.DayOfWeek(
                name = shortWeekdays[dayOfWeek],
                month = 0,
                year = 0,
                isWeekend = isWeekend
            )
        }.filter { it.name.isNotBlank() }
    }

    private fun resetCalendars(selectedMillisStart: Long?) {
        loadedMonths.clear()

        previousCalendar = Calendar.getInstance()
        nextCalendar = Calendar.getInstance()
        // Read before the cursors move to selectedMillisStart, so the border marks the current
        // date, not the selected one.
        selectedDay = previousCalendar.get(Calendar.DAY_OF_MONTH)
        selectedMonth = previousCalendar.get(Calendar.MONTH)
        selectedYear = previousCalendar.get(Calendar.YEAR)

        selectedMillisStart?.let {
            nextCalendar.timeInMillis = it
            previousCalendar.timeInMillis = it
        }

        with(previousCalendar) {
            firstDayOfWeek = this@CalendarInteractor.firstDayOfWeek
            set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH))
            set(Calendar.HOUR, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
        }

        with(nextCalendar) {
            firstDayOfWeek = this@CalendarInteractor.firstDayOfWeek
            set(Calendar.DAY_OF_MONTH, 1)
            set(Calendar.HOUR, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
        }

        val year = nextCalendar.get(Calendar.YEAR)
        val month = nextCalendar.get(Calendar.MONTH)
        monthDisplayNextMonthHelper = MonthDisplayHelper(year, month, firstDayOfWeek)
        monthDisplayPreviousMonthHelper = MonthDisplayHelper(year, month, firstDayOfWeek)
    }

    /**
     * A null or non-positive bound leaves any bound from an earlier prepare in place.
     */
    private fun applyDateRange(startDate: Long?, endDate: Long?) {
        startDate?.let {
            if (it > 0) {
                minCalendar = Calendar.getInstance()
                minCalendar?.timeInMillis = setStartOfDayTime(startDate)
            }
        }
        endDate?.let {
            if (it > 0) {
                maxCalendar = Calendar.getInstance()
                maxCalendar?.timeInMillis = setEndOfDayTime(endDate)
            }
        }
    }

    fun getNextMonths(monthCount: Int = 4): List<AdapterItem> {
        val items = mutableListOf<AdapterItem>()
        repeat(monthCount) {
            nextCalendar.add(Calendar.MONTH, 1)
            // A null max gives null != false, which is true, so every month loads.
            if (maxCalendar?.after(nextCalendar) != false) {
                items.addAll(loadNextMonth())
            }
        }
        return items
    }

    fun getPreviousMonths(monthCount: Int = 4): List<AdapterItem> {
        val items = mutableListOf<AdapterItem>()
        repeat(monthCount) {
            previousCalendar.add(Calendar.MONTH, -1)
            if (minCalendar?.before(previousCalendar) != false) {
                // Inserted at the front so the result is in date order, earliest month first,
                // ready to be prepended.
                items.addAll(0, loadPreviousMonth())
            }
        }
        return items
    }

    private fun loadPreviousMonth(): List<CalendarItem> {
        monthDisplayPreviousMonthHelper.previousMonth()
        val year = monthDisplayPreviousMonthHelper.year
        val month = monthDisplayPreviousMonthHelper.month
        if (!loadedMonths.contains(Month(year, month))) {
            val monthItems = buildMonthItems(Month(year, month), monthDisplayPreviousMonthHelper)
            loadedMonths.add(0, Month(year, month))
            return monthItems
        } else {
            // Undoes the step so the helper stays on the last month it produced.
            monthDisplayPreviousMonthHelper.nextMonth()
            return listOf()
        }
    }

    private fun loadNextMonth(): List<CalendarItem> {
        monthDisplayNextMonthHelper.nextMonth()
        val year = monthDisplayNextMonthHelper.year
        val month = monthDisplayNextMonthHelper.month
        if (!loadedMonths.contains(Month(year, month))) {
            val monthItems = buildMonthItems(Month(year, month), monthDisplayNextMonthHelper)
            loadedMonths.add(Month(year, month))
            return monthItems
        } else {
            // Undoes the step, as in loadPreviousMonth.
            monthDisplayNextMonthHelper.previousMonth()
            return listOf()
        }
    }

    /**
     * Items are the title, seven header copies tagged with this month and year, then the non-empty
     * day rows flattened.
     */
    private fun buildMonthItems(month: Month, monthDisplayHelper: MonthDisplayHelper): List<CalendarItem> {
        val items = mutableListOf<CalendarItem>()
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, month.year)
        calendar.set(Calendar.MONTH, month.month)
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        // "LLLL" is the stand-alone month name, capitalized and followed by the year.
        val monthName = DateFormat.format("LLLL", calendar).toString()
            .capitalize(Locale.getDefault())
            .plus(" ")
            .plus(month.year)
        items.add(
            CalendarItem.Month(
                name = monthName,
                year = month.year,
                month = month.month
            )
        )
        items.addAll(daysOfWeek.map { it.copy(month = month.month, year = month.year) })
        items.addAll(buildDayRows(month, monthDisplayHelper).flatten())
        return items
    }

    @Suppress("ComplexMethod")
    private fun buildDayRows(month: Month, displayHelper: MonthDisplayHelper): Array<Array<CalendarItem>> = Array(6) { weekOrder ->
        val days = displayHelper.getDigitsForRow(weekOrder)
        // A row whose first and last cells both fall outside the month, such as a trailing sixth
        // row, becomes empty and adds no items.
        if (!displayHelper.isWithinCurrentMonth(weekOrder, 0) &&
            !displayHelper.isWithinCurrentMonth(weekOrder, days.size - 1)
        ) {
            arrayOf()
        } else {
            // One Calendar is reused for all cells of the row; toDayMillis resets every field it
            // depends on.
            val calendar = Calendar.getInstance()

            return@Array Array<CalendarItem>(days.size) { index ->
                val day = days[index]
                val startOfDay = toDayMillis(calendar, day, month)

                val minDate = minCalendar?.timeInMillis.orValue(0)
                val maxDate = maxCalendar?.timeInMillis.orValue(Long.MAX_VALUE)
                // Inclusive on both ends: min is the start of its day and max the end of its day,
                // so both boundary days stay enabled.
                val enabled = minDate <= startOfDay && startOfDay <= maxDate
                // Cells from neighbouring months get an empty name, null millis, and are neither
                // selectable nor inactive.
                val dayStr = if (displayHelper.isWithinCurrentMonth(weekOrder, index)) "$day" else ""

                return@Array CalendarItem.Day(
                    name = dayStr,
                    month = month.month,
                    year = month.year,
                    millis = startOfDay.takeIf { enabled && dayStr.isNotEmpty() },
                    isSelectable = enabled && dayStr.isNotEmpty(),
                    isSelectedBorder = days[index] == selectedDay &&
                            month.month == selectedMonth &&
                            month.year == selectedYear,
                    isInactive = displayHelper.isWithinCurrentMonth(weekOrder, index) && !enabled,
                    spanIndex = index
                )
            }
        }
    }

    /**
     * Sets the fields one by one and reads the time only at the end, so the result is midnight of
     * that date in the default time zone.
     */
    private fun toDayMillis(calendar: Calendar, day: Int, month: Month): Long {
        calendar.set(Calendar.DAY_OF_MONTH, day)
        calendar.set(Calendar.MONTH, month.month)
        calendar.set(Calendar.YEAR, month.year)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis
    }

}
