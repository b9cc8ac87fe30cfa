/*
 * Shows a vertically scrolling month calendar in a seven-column grid and reports the days a user
 * selects as timestamps. The configuration methods (`setFirstDayOfWeek`, `setRange`,
 * `setSelectedRange`, `setAdapter`) must run before `prepare`. `prepare` sets up the lateinit
 * calendars and helpers, builds about ten months around the selected end month or the current
 * month, and submits them. It then scrolls and attaches a listener that appends or prepends one
 * month whenever the visible position nears either end. The flat `items` list is kept parallel to
 * `months` and `monthDays`, and positions are found by summing earlier months' item counts.
 */
package com.selmetec.youla.wallet.ui.calendar.lib

import android.content.Context
import android.text.format.DateFormat
import android.util.AttributeSet
import android.util.MonthDisplayHelper
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.abs

class CalendarGridRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * This calendar is shared by `onSelect` and `buildMonthItems`, and both overwrite its date
     * fields. Its time-of-day is never reset, so the timestamps reported by `onSelect` carry the
     * time at which this view was created.
     */
    private val calendar: Calendar = Calendar.getInstance()
    private var daysOfWeek: List<CalendarItem.DayOfWeek> = emptyList()

    private lateinit var previousCalendar: Calendar
    private lateinit var nextCalendar: Calendar
    private lateinit var monthDisplayNextMonthHelper: MonthDisplayHelper
    private lateinit var monthDisplayPreviousMonthHelper: MonthDisplayHelper
    private var calendarAdapter: CalendarGridAdapter? = null

    private var minDate: Date? = null
    private var maxDate: Date? = null

    private var rangeStartYear = 0
    private var rangeStartMonth = 0
    private var rangeStartDay = 0
    private var rangeEndMonth = 0
    private var rangeEndYear = 0
    private var rangeEndDay = 0

    private var selectedStartMonth: Month? = null
    private var selectedStartDay: Int = 0
    private var selectedEndMonth: Month? = null
    private var selectedEndDay: Int = 0

    private var todayYear = 0
    private var todayMonth = 0
    private var todayDay = 0

    private var firstDayOfWeek: Int = 2
    private var onSelectedRangeListener: OnSelectedRangeListener? = null

    /**
     * Called by the adapter with item positions, where -1 means that end is unset. Each position
     * is turned back into a date by reading the day item's month, year and its name parsed as the
     * day number. The stored `setSelectedRange` values are cleared first, so
     * `selectedStartPosition` and `selectedEndPosition` return -1 afterwards.
     */
    private val onSelect: (Int, Int) -> Unit = { start, end ->
        selectedStartMonth = null
        selectedStartDay = 0
        selectedEndMonth = null
        selectedEndDay = 0

        val startTimestamp = if (start != -1) {
            val startDay = items[start]
            calendar.set(Calendar.MONTH, startDay.month)
            calendar.set(Calendar.YEAR, startDay.year)
            calendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(startDay.name))
            calendar.timeInMillis
        } else {
            null
        }

        val endTimestamp = if (end != -1) {
            val endDay = items[end]
            calendar.set(Calendar.MONTH, endDay.month)
            calendar.set(Calendar.YEAR, endDay.year)
            calendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(endDay.name))
            calendar.timeInMillis
        } else {
            null
        }

        onSelectedRangeListener?.onSelected(startTimestamp, endTimestamp)
    }

    private val items = mutableListOf<CalendarItem>()
    /**
     * Seven spans per row, one per weekday. Span sizes come from the adapter, and the lookup
     * returns 0 while no adapter is set.
     */
    private val monthLayoutManager = GridLayoutManager(context, 7).also {
        it.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int =
                calendarAdapter?.getItemSpanSize(position) ?: 0
        }
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        // Scrolling down loads the next month once the first visible position is within
        // `scrollThreshold` items of the end. For example, with 400 items that happens when the
        // first visible position is below 50. Any other `dy`, including 0, takes the upward branch
        // and loads a previous month when the last visible position is 350 or less. Each load is
        // still limited by `shiftMonths`.
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val total = calendarAdapter?.itemCount ?: 0
            if (dy > 0) {
                val first =
                    monthLayoutManager.findFirstVisibleItemPosition().takeIf { it != NO_POSITION }
                        ?: return
                if (first < total - scrollThreshold) return
                loadNextMonths()
            } else {
                val last =
                    monthLayoutManager.findLastVisibleItemPosition().takeIf { it != NO_POSITION }
                        ?: return
                if (last > scrollThreshold) return
                loadPreviousMonths()
            }
        }
    }

    /**
     * Advances the forward helper and appends that month's items. If the month is already loaded,
     * the helper is stepped back so it stays on the last month actually appended.
     */
    private fun addNextMonth() {
        monthDisplayNextMonthHelper.nextMonth()

        val month = Month(
            monthDisplayNextMonthHelper.year,
            monthDisplayNextMonthHelper.month
        )

        if (!months.contains(month)) {
            val monthItems = buildMonthItems(month, monthDisplayNextMonthHelper)
            val monthDays = MonthDays(
                monthDisplayNextMonthHelper.numberOfDaysInMonth,
                monthDisplayNextMonthHelper.offset,
                monthItems.size,
            )

            // These three appends keep `months`, `monthDays` and `items` in step, which
            // `positionOf` depends on.
            months.add(month)
            this.monthDays.add(monthDays)
            items.addAll(monthItems)
        } else {
            monthDisplayNextMonthHelper.previousMonth()
        }
    }

    private val months = mutableListOf<Month>()
    private val monthDays = mutableListOf<MonthDays>()

    /**
     * Mirror of `addNextMonth` that prepends. Inserting at index 0 in all three lists keeps them
     * parallel, but every existing item position shifts by the new month's item count.
     */
    private fun addPreviousMonth() {
        monthDisplayPreviousMonthHelper.previousMonth()

        val month = Month(
            monthDisplayPreviousMonthHelper.year,
            monthDisplayPreviousMonthHelper.month
        )

        if (!months.contains(month)) {
            val monthItems = buildMonthItems(month, monthDisplayPreviousMonthHelper)
            val monthDays = MonthDays(
                monthDisplayPreviousMonthHelper.numberOfDaysInMonth,
                monthDisplayPreviousMonthHelper.offset,
                monthItems.size,
            )

            months.add(0, month)
            this.monthDays.add(0, monthDays)
            items.addAll(0, monthItems)
        } else {
            monthDisplayPreviousMonthHelper.nextMonth()
        }
    }

    // Runs [move] once per month, shrinking the step while it would pass the allowed date range.
    private fun shiftMonths(amount: Int, move: () -> Unit) {
        // `previousCalendar` sits on the last day of its month at midnight. A backward step is
        // kept only if that moment is strictly after `minDate`. For example, with `minDate` on the
        // 10th of March, stepping to February is refused. With `minDate` null the comparison
        // yields null rather than false, so there is no limit.
        if (amount < 0) {
            previousCalendar.add(Calendar.MONTH, amount)

            if (minDate?.before(previousCalendar.time) == false) {
                previousCalendar.add(Calendar.MONTH, -amount)
                shiftMonths(amount + 1, move)
                return
            }
        }

        // `nextCalendar` sits on the 1st of its month at midnight, and a forward step is kept only
        // if `maxDate` is strictly after it. The calendar stays advanced after a successful step,
        // so the next call checks from the new month.
        if (amount > 0) {
            nextCalendar.add(Calendar.MONTH, amount)

            if (maxDate?.after(nextCalendar.time) == false) {
                nextCalendar.add(Calendar.MONTH, -amount)
                shiftMonths(amount - 1, move)
                return
            }
        }

        repeat(abs(amount)) {
            move()
        }
    }

    init {
        setFirstDayOfWeek(Calendar.MONDAY)
    }

    /**
     * Each month's items are one title item, one copy of every weekday header, and then the day
     * cells from `buildDayRows`. `MonthDays.itemCount` records this total.
     */
    private fun buildMonthItems(
        month: Month,
        monthDisplayHelper: MonthDisplayHelper
    ): List<CalendarItem> {
        val items = mutableListOf<CalendarItem>()

        calendar.set(Calendar.YEAR, month.year)
        calendar.set(Calendar.MONTH, month.month)
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        // The day is set to 1 only so that the formatter sees a valid date in the target month.
        // The standalone month name is then capitalised in the default locale and followed by the
        // year.
        val monthName = DateFormat.format("LLLL", calendar).toString()
        items.add(
            CalendarItem.Month(
                name = monthName.capitalize(Locale.getDefault()) + " " + month.year,
                year = month.year,
                month = month.month
            )
        )
        items.addAll(
            daysOfWeek.map {
                it.copy(year = month.year, month = month.month)
            }
        )

        val days = buildDayRows(month, monthDisplayHelper)
            .fold(mutableListOf<CalendarItem>()) { items, day -> items.addAll(day); items }
        items.addAll(days)

        return items
    }

    /**
     * `MonthDisplayHelper` always exposes six rows. A row is kept only if its first or last cell
     * is within the month. Otherwise it becomes empty, so months needing fewer rows produce fewer
     * cells. Cells from neighbouring months keep their column but get an empty name and can be
     * neither today nor inactive.
     */
    private fun buildDayRows(
        month: Month,
        displayHelper: MonthDisplayHelper,
    ) = Array(6) { row ->
        val digits: IntArray = displayHelper.getDigitsForRow(row)
        val first = displayHelper.isWithinCurrentMonth(row, 0)
        val last = displayHelper.isWithinCurrentMonth(row, digits.size - 1)

        if (first || last) {
            Array(digits.size) { column ->
                val anotherMonth = displayHelper.isWithinCurrentMonth(row, column)
                // True when the day lies before the range start or after the range end
                val outOfRange =
                    (rangeStartDay > digits[column] && rangeStartMonth >= month.month && rangeStartYear >= month.year) ||
                            (maxDate != null && rangeEndDay < digits[column] && rangeEndMonth <= month.month && rangeEndYear <= month.year)
                CalendarItem.Day(
                    name = if (anotherMonth) digits[column].toString() else "",
                    year = month.year,
                    month = month.month,
                    isToday = anotherMonth && todayDay == digits[column] &&
                            todayMonth == month.month &&
                            todayYear == month.year,
                    isInactive = anotherMonth && outOfRange,
                    spanIndex = column
                )
            }
        } else {
            emptyArray()
        }
    }

    /**
     * The position is the sum of earlier months' item counts, plus the leading offset cells, plus
     * the weekday headers, plus `day`. The `+day` also skips the month title, since days start at
     * 1. For example, in the first month with offset 2 and 7 headers, day 1 is at 0 + 2 + 7 + 1 =
     * 10: title at 0, headers at 1–7, blanks at 8–9. The result is -1 if the month is not loaded.
     */
    private fun positionOf(selected: Month, day: Int): Int {
        var position = -1
        months.indexOf(selected).takeIf { it > -1 }?.also {
            position = monthDays.take(it).fold(0) { items, month -> items + month.itemCount }
            position += monthDays[it].offset + daysOfWeek.size
            position += day
        }
        return position
    }

    /**
     * This works out to the earlier months' item total plus 1, which is the index of the month's
     * first weekday header. The title item is one position before it.
     */
    private fun monthStartPosition(selected: Month): Int {
        var position = -1
        months.indexOf(selected).takeIf { it > -1 }?.also {
            position = positionOf(selected, 1) - (monthDays[it].offset + daysOfWeek.size)
        }
        return position
    }

    private fun selectedStartPosition(): Int {
        var position = -1
        selectedStartMonth?.also {
            position = positionOf(it, selectedStartDay)
        }
        return position
    }

    private fun selectedEndPosition(): Int {
        var position = -1
        selectedEndMonth?.also {
            position = positionOf(it, selectedEndDay)
        }
        return position
    }

    /**
     * Both loaders resend the selection and a copy of the whole list after each month they add.
     * This is needed because positions shift, especially when months are prepended.
     */
    private fun loadNextMonths() {
        shiftMonths(1) {
            addNextMonth()

            calendarAdapter?.setItemsSelectedRange(selectedStartPosition(), selectedEndPosition())
            calendarAdapter?.submitList(items.toList())
        }
    }

    private fun loadPreviousMonths() {
        shiftMonths(-1) {
            addPreviousMonth()

            calendarAdapter?.setItemsSelectedRange(selectedStartPosition(), selectedEndPosition())
            calendarAdapter?.submitList(items.toList())
        }
    }

    /**
     * Resets the two boundary calendars to midnight. `previousCalendar` goes to the last day of
     * its month and `nextCalendar` to the 1st. Today's date is captured from a fresh instance
     * here. Both display helpers start on `from` when it is given, or on the current month
     * otherwise.
     */
    private fun setCalendars(from: Month?) {
        months.clear()
        previousCalendar = Calendar.getInstance()
        nextCalendar = Calendar.getInstance()

        todayDay = previousCalendar[Calendar.DAY_OF_MONTH]
        todayMonth = previousCalendar[Calendar.MONTH]
        todayYear = previousCalendar[Calendar.YEAR]

        previousCalendar.firstDayOfWeek = firstDayOfWeek
        previousCalendar.set(
            Calendar.DAY_OF_MONTH,
            previousCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        )
        previousCalendar.set(Calendar.HOUR_OF_DAY, 0)
        previousCalendar.set(Calendar.MINUTE, 0)
        previousCalendar.set(Calendar.SECOND, 0)

        nextCalendar.firstDayOfWeek = firstDayOfWeek
        nextCalendar.set(Calendar.DAY_OF_MONTH, 1)
        nextCalendar.set(Calendar.HOUR_OF_DAY, 0)
        nextCalendar.set(Calendar.MINUTE, 0)
        nextCalendar.set(Calendar.SECOND, 0)

        if (from != null) {
            nextCalendar[Calendar.YEAR] = from.year
            nextCalendar[Calendar.MONTH] = from.month
            monthDisplayNextMonthHelper = MonthDisplayHelper(from.year, from.month, firstDayOfWeek)

            // The day is moved to 1 before switching month so that a last-day value such as 31
            // cannot roll into the following month when `from` is shorter. The day is then set to
            // that month's real last day.
            previousCalendar[Calendar.DAY_OF_MONTH] = 1
            previousCalendar[Calendar.YEAR] = from.year
            previousCalendar[Calendar.MONTH] = from.month
            previousCalendar[Calendar.DAY_OF_MONTH] =
                previousCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)
            monthDisplayPreviousMonthHelper =
                MonthDisplayHelper(from.year, from.month, firstDayOfWeek)
        } else {
            monthDisplayNextMonthHelper = MonthDisplayHelper(
                previousCalendar[Calendar.YEAR],
                previousCalendar[Calendar.MONTH],
                firstDayOfWeek
            )
            monthDisplayPreviousMonthHelper = MonthDisplayHelper(
                nextCalendar[Calendar.YEAR],
                nextCalendar[Calendar.MONTH],
                firstDayOfWeek
            )
        }
    }

    /**
     * `setCalendars` must run first because it initialises the lateinit calendars and helpers.
     * Stepping the forward helper and `nextCalendar` back by one means the first `addNextMonth`
     * adds the start month itself. The load therefore covers up to five months from the start
     * month forward and up to five before it, each end limited by the date bounds.
     */
    fun prepare() {

        setCalendars(selectedEndMonth)

        monthDisplayNextMonthHelper.previousMonth()
        nextCalendar.add(Calendar.MONTH, -1)

        shiftMonths(5) { addNextMonth() }
        calendarAdapter?.itemCount
        shiftMonths(-5) { addPreviousMonth() }

        val start = selectedStartPosition()
        val end = selectedEndPosition()


        calendarAdapter?.setItemsSelectedRange(start, end)
        calendarAdapter?.submitList(items.toList())

        // The selected end month takes priority over the start month. The view scrolls to that
        // month's title item, one before `monthStartPosition`, falling back to the position itself
        // if that would be negative. With no selection, it scrolls to the current month's first
        // weekday header if that month is loaded.
        when {
            end != -1 -> {
                var position = 0
                selectedEndMonth?.also {
                    position = monthStartPosition(it)
                }
                scrollToPosition((position - 1).takeIf { it >= 0 } ?: position)
            }

            start != -1 -> {
                var position = 0
                selectedStartMonth?.also {
                    position = monthStartPosition(it)
                }
                scrollToPosition((position - 1).takeIf { it >= 0 } ?: position)
            }

            else -> {
                val position = monthStartPosition(Month(todayYear, todayMonth))
                if (position > -1) {
                    scrollToPosition(position)
                }
            }
        }
        // The scroll listener is attached only after the initial build. Before that, the lateinit
        // calendars used by `shiftMonths` are not yet initialised.
        setOnScrollListener(scrollListener)
    }

    /**
     * Must run before `prepare`, because list submission goes through the nullable
     * `calendarAdapter`. The adapter receives `onSelect` to report selections.
     */
    fun setAdapter(theme: CalendarGridAdapterTheme) {
        calendarAdapter = CalendarGridAdapter(theme, onSelect)
        layoutManager = monthLayoutManager
        adapter = calendarAdapter
    }

    /**
     * `shortWeekdays` has eight entries indexed by the `Calendar` day constants, and index 0 is
     * blank. Indices are rotated from the first day and wrap by the array size. With `MONDAY` (2)
     * the indices run 2…7, 0, 1. Dropping the blank entry leaves Monday to Sunday, seven headers,
     * with Sunday (1) and Saturday (7) marked as weekend.
     */
    fun setFirstDayOfWeek(newFirstDayOfWeek: Int) {
        firstDayOfWeek = newFirstDayOfWeek
        val names = DateFormatSymbols().shortWeekdays
        daysOfWeek = Array(names.size) { index ->
            var day = firstDayOfWeek + index
            if (day >= names.size) {
                day -= names.size
            }
            val dayName: String = names.get(day)
            val isWeekend = day == 1 || day == 7
            CalendarItem.DayOfWeek(
                name = dayName,
                year = 0,
                month = 0,
                isWeekend = isWeekend
            )
        }.filter {
            it.name.isNotBlank()
        }

    }

    fun setOnSelectedRangeListener(listener: OnSelectedRangeListener) {
        onSelectedRangeListener = listener
    }

    /**
     * A null or non-positive value leaves the earlier bound in place. `minDate` and `maxDate`
     * limit month loading in `shiftMonths`, while the day, month and year fields feed the
     * inactive-day check in `buildDayRows`.
     */
    fun setRange(startDate: Long?, endDate: Long?) {
        val calendar = Calendar.getInstance()
        if (startDate != null && startDate > 0) {
            minDate = Date(startDate)
            calendar.time = minDate
            rangeStartDay = calendar.get(Calendar.DAY_OF_MONTH)
            rangeStartMonth = calendar.get(Calendar.MONTH)
            rangeStartYear = calendar.get(Calendar.YEAR)
        }

        if (endDate != null && endDate > 0) {
            maxDate = Date(endDate)
            calendar.time = maxDate
            rangeEndDay = calendar.get(Calendar.DAY_OF_MONTH)
            rangeEndMonth = calendar.get(Calendar.MONTH)
            rangeEndYear = calendar.get(Calendar.YEAR)
        }
    }

    /**
     * Only the month and day of each end are stored. Null or non-positive values keep the previous
     * selection. `prepare` uses the end month to choose where building starts.
     */
    fun setSelectedRange(startDate: Long?, endDate: Long?) {
        val calendar = Calendar.getInstance()
        if (startDate != null && startDate > 0) {
            calendar.timeInMillis = startDate
            selectedStartMonth =
                Month(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH))
            selectedStartDay = calendar.get(Calendar.DAY_OF_MONTH)
        }
        if (endDate != null && endDate > 0) {
            calendar.timeInMillis = endDate
            selectedEndMonth =
                Month(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH))
            selectedEndDay = calendar.get(Calendar.DAY_OF_MONTH)
        }
    }

    interface OnSelectedRangeListener {
        fun onSelected(startTimestamp: Long?, endTimestamp: Long?)
    }

    /**
     * `month` uses `Calendar`'s zero-based month numbers. Equality by value lets `months.contains`
     * and `indexOf` find a loaded month.
     */
    data class Month(
        val year: Int,
        val month: Int
    )

    /**
     * `offset` is the number of leading cells from the previous month. `itemCount` covers the
     * title, weekday headers and all day cells.
     */
    data class MonthDays(
        val daysInMonth: Int,
        val offset: Int,
        val itemCount: Int
    )

    companion object {
        /**
         * Measured in adapter positions, not pixels.
         */
        private const val scrollThreshold = 350
    }
}
