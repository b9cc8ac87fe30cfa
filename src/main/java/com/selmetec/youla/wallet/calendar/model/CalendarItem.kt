/*
 * Defines the three kinds of cells in a calendar grid adapter: month headers spanning a full row,
 * weekday labels, and single-span day cells carrying selection and style flags. Identity checks
 * decide which items are the same entry. Content checks use whole-value equality, so a changed
 * flag on the same day counts as an update.
 */
package com.selmetec.youla.wallet.calendar.model

import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.model.AdapterItemMeta
import com.selmetec.youla.wallet.calendar.adapter.CalendarGridAdapterTheme

sealed class CalendarItem(
  open val name: String,
  open val spanSize: Int,
  open val year: Int,
  open val month: Int
) : AdapterItem {

  override val meta: AdapterItemMeta
    get() = super.meta

  data class Month(
    override val name: String,
    override val year: Int,
    override val month: Int,
  ) : CalendarItem(
    name = name,
    // a month header spans the whole week row
    spanSize = 7,
    year = year,
    month = month
  ) {
    override fun itemsTheSame(item: AdapterItem): Boolean {
      return item is Month
          && item.month == month
          && item.name == name
          && item.year == year
    }
  }

  data class DayOfWeek(
    override val name: String,
    override val year: Int,
    override val month: Int,
    val isWeekend: Boolean
  ) : CalendarItem(
    name = name,
    spanSize = 1,
    year = year,
    month = month
  ) {
    override fun itemsTheSame(item: AdapterItem): Boolean {
      return item is DayOfWeek
          && item.month == month
          && item.name == name
          && item.year == year
    }
  }

  data class Day(
    override val name: String,
    override val year: Int,
    override val month: Int,
    val millis: Long?,
    val isSelectable: Boolean,
    val style: CalendarGridAdapterTheme.Style? = null,
    val isSelectedBorder: Boolean = false,
    val isSelectedBorderStart: Boolean = false,
    val hasSelectedInRange: Boolean = false,
    val isToday: Boolean = false,
    val isInactive: Boolean = false,
    val spanIndex: Int
  ) : CalendarItem(
    name = name,
    spanSize = 1,
    year = year,
    month = month
  ) {
    /**
     * Identity rests on millis alone, so a day whose flags or style change is still the same item,
     * and two days with null millis also match each other.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean {
      return item is Day
          && item.millis == millis
    }
  }

  override fun shouldCompareContents(): Boolean = super.shouldCompareContents()
  /**
   * Data-class equality compares every constructor field of the subclass, so differing style or
   * selection flags make the contents differ.
   */
  override fun contentsTheSame(item: AdapterItem): Boolean = this == item
}
