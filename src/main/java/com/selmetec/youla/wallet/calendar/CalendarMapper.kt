/*
 * Recomputes the look of every calendar day cell when the selected date range changes. map walks a
 * copy of the adapter list and derives selection flags for each day from the start and end millis
 * in CalendarData. It then asks resolveDayStyle for a theme Style. resolveDayStyle looks at the
 * neighbouring cells of the original list through getDayAt and isDayInSelectedRange: left and
 * right at index ±1, above and below at ±GRID_ITEM_COUNT. Items that are not days pass through
 * unchanged, and each day comes back as a copy.
 */
package com.selmetec.youla.wallet.calendar

import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.wallet.calendar.adapter.CalendarGridAdapterTheme
import com.selmetec.youla.wallet.calendar.model.CalendarData
import com.selmetec.youla.wallet.calendar.model.CalendarItem
import javax.inject.Inject

/**
 * Width of one grid row. Stepping this many list positions back or forward reaches the cell
 * directly above or below, as long as days sit in the list seven to a row.
 */
const val GRID_ITEM_COUNT = 7

class CalendarMapper @Inject constructor() {

    private val theme = CalendarGridAdapterTheme()

    /**
     * Returns null for an index outside the list or for an item that is not a day, so edge cells
     * read as having no neighbour on that side.
     */
    private fun getDayAt(index: Int, items: List<AdapterItem>): CalendarItem.Day? {
        return items.getOrNull(index) as? CalendarItem.Day
    }

    /**
     * Returns the first matching style in the when below, so branch order is the priority:
     * inactive first, then range borders, then in-range shapes from most to fewest rounded sides,
     * then today, then plain.
     */
    private fun resolveDayStyle(
        itemIndex: Int,
        item: CalendarItem.Day,
        isOnlyOneBorderSelected: Boolean,
        isSelectedBorder: Boolean,
        isSelectedInRange: Boolean,
        data: CalendarData,
        oldItems: List<AdapterItem>
    ): CalendarGridAdapterTheme.Style {
        // Neighbours come from oldItems, the items before copying. A copy keeps millis and
        // isSelectable, which are all these checks read.
        val prevDay = getDayAt(itemIndex - 1, oldItems)
        val nextDay = getDayAt(itemIndex + 1, oldItems)

        // The next day being the end means the range is exactly two adjacent days. This start day
        // gets left corners only, so it joins its partner.
        val isLeftSelectedBorder = isSelectedBorder
                && nextDay?.millis == data.selectedMillisEnd
                && !isOnlyOneBorderSelected
        // Mirror case: the end of a two-day range, whose previous day is the start.
        val isRightSelectedBorder = isSelectedBorder
                && prevDay?.millis == data.selectedMillisStart
                && !isOnlyOneBorderSelected

        // The highlighted band needs a rounded left side in column 0 or where the previous cell is
        // outside the range. The check below uses column 6 for the right side.
        val isLeftSelectedInRange = isSelectedInRange
                && (
                item.spanIndex == 0
                        || !isDayInSelectedRange(prevDay, data.selectedMillisStart, data.selectedMillisEnd)
                )
        val isRightSelectedInRange = isSelectedInRange
                && (
                item.spanIndex == 6
                        || !isDayInSelectedRange(nextDay, data.selectedMillisStart, data.selectedMillisEnd)
                )
        // A missing cell above, as in the first row, counts as outside the range, so that side is
        // rounded.
        val isTopSelectedInRange = isSelectedInRange
                && !isDayInSelectedRange(getDayAt(itemIndex - GRID_ITEM_COUNT, oldItems), data.selectedMillisStart, data.selectedMillisEnd)
        val isBottomSelectedInRange = isSelectedInRange
                && !isDayInSelectedRange(getDayAt(itemIndex + GRID_ITEM_COUNT, oldItems), data.selectedMillisStart, data.selectedMillisEnd)

        // Example: start on the 10th, end on the 12th, in one row. The 11th has in-range cells on
        // both sides but none above or below, so only top and bottom are true. No corner branch
        // matches and it gets daySelectedInRangeStyle. The 10th is a border whose next day is not
        // the end, so it gets daySelectedBordersStyle.
        return when {
            item.isInactive -> {
                theme.dayInactiveStyle
            }
            isLeftSelectedBorder -> {
                theme.daySelectedBordersLeftStyle
            }
            isRightSelectedBorder -> {
                theme.daySelectedBordersRightStyle
            }
            isSelectedBorder -> {
                theme.daySelectedBordersStyle
            }
            isTopSelectedInRange && isBottomSelectedInRange && isLeftSelectedInRange && isRightSelectedInRange -> {
                theme.daySelectedInRangeAllCornersStyle
            }
            isTopSelectedInRange && isLeftSelectedInRange && isRightSelectedInRange -> {
                theme.daySelectedInRangeCornersTopStyle
            }
            isBottomSelectedInRange && isLeftSelectedInRange && isRightSelectedInRange -> {
                theme.daySelectedInRangeCornersBottomStyle
            }
            // From here on, days with a blank name are kept out of the in-range shapes, unlike the
            // three branches above.
            isLeftSelectedInRange && isTopSelectedInRange && isBottomSelectedInRange && item.name.isNotBlank() -> {
                theme.daySelectedInRangeCornersLeftStyle
            }
            isRightSelectedInRange && isTopSelectedInRange && isBottomSelectedInRange && item.name.isNotBlank() -> {
                theme.daySelectedInRangeCornersRightStyle
            }
            isLeftSelectedInRange && isTopSelectedInRange && item.name.isNotBlank() -> {
                theme.daySelectedInRangeCornerLeftTopStyle
            }
            isRightSelectedInRange && isTopSelectedInRange && item.name.isNotBlank() -> {
                theme.daySelectedInRangeCornerRightTopStyle
            }
            isLeftSelectedInRange && isBottomSelectedInRange && item.name.isNotBlank() -> {
                theme.daySelectedInRangeCornerLeftBottomStyle
            }
            isRightSelectedInRange && isBottomSelectedInRange && item.name.isNotBlank() -> {
                theme.daySelectedInRangeCornerRightBottomStyle
            }
            isSelectedInRange && item.name.isNotBlank() -> {
                theme.daySelectedInRangeStyle
            }
            item.isToday -> {
                theme.dayTodayStyle
            }
            else -> {
                theme.dayStyle
            }
        }
    }

    /**
     * With both bounds set, this is an inclusive range check, and a start after the end gives an
     * empty range that matches nothing. With one bound set, only that exact day matches. Null
     * days, unselectable days and days without millis are never in range.
     */
    private fun isDayInSelectedRange(
        item: CalendarItem.Day?,
        selectedMillisStart: Long?,
        selectedMillisEnd: Long?
    ): Boolean {
        if (item == null || !item.isSelectable || item.millis == null) return false
        val millis = item.millis
        return when {
            selectedMillisStart != null && selectedMillisEnd != null -> {
                (selectedMillisStart..selectedMillisEnd).contains(millis)
            }
            selectedMillisStart != null -> {
                millis == selectedMillisStart
            }
            selectedMillisEnd != null -> {
                millis == selectedMillisEnd
            }
            else -> {
                false
            }
        }
    }

    fun map(data: CalendarData, oldItems: List<AdapterItem>): List<AdapterItem> {
        // Works on a mutable copy, so the caller's list is not modified. Assigning by index
        // replaces elements without changing the size during iteration.
        return oldItems.toMutableList()
            .apply {
                forEachIndexed { index, item ->
                    if (item is CalendarItem.Day) {
                        val isSelectedBorder = item.isSelectable
                                && (item.millis == data.selectedMillisEnd || item.millis == data.selectedMillisStart)
                        // With only a start chosen, the day is still styled as a full border, but
                        // the three flags passed to copy below are cleared. Example: start on the
                        // 10th and no end gives the 10th daySelectedBordersStyle, while
                        // isSelectedBorder, isSelectedBorderStart and hasSelectedInRange are all
                        // false.
                        val isOnlyOneBorderSelected = isSelectedBorder
                                && data.selectedMillisEnd == null
                        val isSelectedStart = item.isSelectable
                                && item.millis == data.selectedMillisStart
                        val isSelectedInRange = isDayInSelectedRange(
                            item,
                            data.selectedMillisStart,
                            data.selectedMillisEnd
                        )

                        this[index] = item.copy(
                            style = resolveDayStyle(
                                itemIndex = index,
                                item = item,
                                isOnlyOneBorderSelected = isOnlyOneBorderSelected,
                                isSelectedBorder = isSelectedBorder,
                                isSelectedInRange = isSelectedInRange,
                                data = data,
                                oldItems = oldItems
                            ),
                            isSelectedBorder = if (isOnlyOneBorderSelected) false else isSelectedBorder,
                            isSelectedBorderStart = if (isOnlyOneBorderSelected) false else isSelectedStart,
                            hasSelectedInRange = if (isOnlyOneBorderSelected) false else isSelectedInRange
                        )
                    }
                }
            }
    }
}
