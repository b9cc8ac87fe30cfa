/*
 * Shows calendar items in a seven-column grid and lets the user pick a day range by tapping cells.
 * The selection is kept as two adapter positions, selectionStart and selectionEnd, where -1 means
 * unset. The tap handler from onCreateViewHolder changes them through updateSelection and reports
 * them through onSelect. Binding uses resolveStyle, which picks a theme style from the selection
 * and from whether the neighbouring cells are in range, so range edges get matching corners.
 */
package com.selmetec.youla.wallet.ui.calendar.lib

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import kotlin.math.max
import kotlin.math.min

/**
 * Columns per grid row, one per weekday. resolveStyle uses it to reach the cell above or below.
 */
const val GRID_ITEM_COUNT = 7

class CalendarGridAdapter(
        private val theme: CalendarGridAdapterTheme,
        private val onSelect: (first: Int, last: Int) -> Unit
) : ListAdapter<com.selmetec.youla.wallet.ui.calendar.lib.CalendarItem, CalendarItemViewHolder>(
        CalendarGridDiffCallback()) {

    private fun resolveStyle(position: Int): CalendarGridAdapterTheme.Style {
        val item = getItem(position)
        return when (item) {
            is CalendarItem.Day -> {
                val isSelected = position == selectionStart || position == selectionEnd
                val isSelectedBordersLeft = isSelected && position + 1 == selectionEnd
                val isSelectedBordersRight = isSelected && position - 1 == selectionStart
                val isInSelectedRange = isInSelectedRange(position)
                // Despite their names, these four flags are true when the cell is in range and its
                // neighbour on that side is not. For left and right, they are also true when the
                // cell is in the first or last column. They mark the range's edges; the cells
                // above and below are taken as seven positions away.
                val previousIsInTheSelectedRange = isInSelectedRange && (item.spanIndex == 0 || !isInSelectedRange(position - 1))
                val nextIsInTheSelectedRange = isInSelectedRange && (item.spanIndex == 6 || !isInSelectedRange(position + 1))
                val topIsInTheSelectedRange = isInSelectedRange && !isInSelectedRange(position - GRID_ITEM_COUNT)
                val bottomIsInTheSelectedRange = isInSelectedRange && !isInSelectedRange(position + GRID_ITEM_COUNT)
                // Blank-named days are never in range, so they fall through to the today style or
                // the plain day style.
                val isActive = item.name.isNotBlank()
                // Order matters: inactive days come first, then the two endpoints, then in-range
                // cells by how many of their sides are edges. For example, start 10 and end 11
                // give position 10 daySelectedBordersLeftStyle and position 11
                // daySelectedBordersRightStyle.
                when {
                    item.isInactive -> theme.dayInactiveStyle
                    isSelectedBordersLeft -> theme.daySelectedBordersLeftStyle
                    isSelectedBordersRight -> theme.daySelectedBordersRightStyle
                    isSelected -> theme.daySelectedBordersStyle
                    topIsInTheSelectedRange && bottomIsInTheSelectedRange && previousIsInTheSelectedRange && nextIsInTheSelectedRange -> theme.daySelectedInRangeAllCornersStyle
                    topIsInTheSelectedRange && previousIsInTheSelectedRange && nextIsInTheSelectedRange -> theme.daySelectedInRangeCornersTopStyle
                    bottomIsInTheSelectedRange && previousIsInTheSelectedRange && nextIsInTheSelectedRange -> theme.daySelectedInRangeCornersBottomStyle
                    previousIsInTheSelectedRange && topIsInTheSelectedRange && bottomIsInTheSelectedRange && isActive -> theme.daySelectedInRangeCornersLeftStyle
                    nextIsInTheSelectedRange && topIsInTheSelectedRange && bottomIsInTheSelectedRange && isActive -> theme.daySelectedInRangeCornersRightStyle
                    previousIsInTheSelectedRange && topIsInTheSelectedRange && isActive -> theme.daySelectedInRangeCornerLeftTopStyle
                    nextIsInTheSelectedRange && topIsInTheSelectedRange && isActive -> theme.daySelectedInRangeCornerRightTopStyle
                    previousIsInTheSelectedRange && bottomIsInTheSelectedRange && isActive -> theme.daySelectedInRangeCornerLeftBottomStyle
                    nextIsInTheSelectedRange && bottomIsInTheSelectedRange && isActive -> theme.daySelectedInRangeCornerRightBottomStyle
                    isInSelectedRange && isActive -> theme.daySelectedInRangeStyle
                    item.isToday -> theme.dayTodayStyle
                    else -> theme.dayStyle
                }
            }
            is CalendarItem.DayOfWeek -> if (item.isWeekend) {
                theme.dayOfWeekWeekendStyle
            } else {
                theme.dayOfWeekStyle
            }
            is CalendarItem.Month -> theme.monthStyle
        }
    }

    /**
     * After updateSelection, a start that is set is never greater than an end that is set.
     */
    private var selectionStart: Int = -1
    private var selectionEnd: Int = -1

    /**
     * Bounds are checked first, so getItem is reached only for positions inside the selection.
     */
    private fun isInSelectedRange(position: Int): Boolean {
        return position <= selectionEnd
                && selectionStart <= position
                && getItem(position) is CalendarItem.Day
                && getItem(position).name.isNotBlank()
    }

    /**
     * The recursive call notifies the old selection's cells so they rebind. Because RecyclerView
     * rebinds later, those cells pick up the new selection. A lone last bound is stored as the
     * start, and two bounds are stored smallest first.
     */
    private fun updateSelection(first: Int, last: Int, isNeedUpdatePrevious: Boolean = true) {
        if (isNeedUpdatePrevious) {
            updateSelection(selectionStart, selectionEnd, false)
        }
        when {
            first != -1 && last == -1 -> {
                setItemsSelectedRange(first, last)
                notifyItemChanged(first, Unit)
            }
            first == -1 && last != -1 -> {
                setItemsSelectedRange(last, first)
                notifyItemChanged(last, Unit)
            }
            else -> {
                setItemsSelectedRange(min(first, last), max(first, last))
                notifyItemRangeChanged(selectionStart, selectionEnd - selectionStart + 1, Unit)
            }
        }
    }

    fun getItemSpanSize(position: Int): Int = getItem(position).spanSize

    /**
     * A null argument leaves that bound unchanged. Nothing is notified and no ordering is applied,
     * so callers must refresh the items themselves.
     */
    fun setItemsSelectedRange(startPosition: Int?, endPosition: Int?) {
        startPosition?.let {
            this.selectionStart = it
        }
        endPosition?.let {
            this.selectionEnd = it
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CalendarItemViewHolder {
        return CalendarItemViewHolder(
                parent,
                { position ->
                    if (selectionEnd > -1) {
                        updateSelection(position, -1)
                        onSelect(selectionStart, selectionEnd)
                    } else {
                        updateSelection(selectionStart, position)
                        onSelect(selectionStart, selectionEnd)
                    }
                }
        )
    }

    override fun onBindViewHolder(holder: CalendarItemViewHolder, position: Int) {
        val isSelected = position == selectionStart || position == selectionEnd
        val isSelectedBorderStart = position == selectionStart
        val item: CalendarItem = getItem(position)
        val style = resolveStyle(position)
        // This is false for a lone start with end -1, because no position passes the check
        // position <= -1.
        val hasSelectedInRange = isSelected &&
                (isInSelectedRange(position + 1) || isInSelectedRange(position - 1))
        holder.bind(
                CalendarGridItem(
                        item,
                        style,
                        isSelected,
                        isSelectedBorderStart,
                        hasSelectedInRange
                )
        )
    }

    override fun onBindViewHolder(holder: CalendarItemViewHolder, position: Int, payloads: MutableList<Any>) {
        // Payloads, such as the Unit sent by updateSelection, are ignored, so every partial update
        // ends in a full bind.
        super.onBindViewHolder(holder, position, payloads)
        onBindViewHolder(holder, position)
    }
}
