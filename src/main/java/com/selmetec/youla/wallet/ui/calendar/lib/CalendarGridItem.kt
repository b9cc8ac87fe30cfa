/*
 * Wraps a `CalendarItem` with its resolved style and selection-border flags so it can be submitted
 * as an `AdapterItem`. Meta, identity and content checks all delegate to the wrapped item and
 * receive the other adapter item unchanged. As a result, a change only in style or flags does not
 * register as different through these checks.
 */
package com.selmetec.youla.wallet.ui.calendar.lib

import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.list.AdapterItemMeta

data class CalendarGridItem(
    val item: CalendarItem,
    val style: CalendarGridAdapterTheme.Style,
    val isSelectedBorder: Boolean = false,
    val isSelectedBorderStart: Boolean = false,
    val hasSelectedInRange: Boolean = false,
) : AdapterItem {
    override val meta: AdapterItemMeta
        get() = item.meta

    override fun itemsTheSame(item: AdapterItem): Boolean {
        return this.item.itemsTheSame(item)
    }

    override fun contentsTheSame(item: AdapterItem): Boolean {
        return this.item.contentsTheSame(item)
    }

    @Deprecated(
        "override contentsTheSame to true, when you don't need check contents",
        replaceWith = ReplaceWith("delete"),
    )
    override fun shouldCompareContents(): Boolean {
        return item.shouldCompareContents()
    }
}
