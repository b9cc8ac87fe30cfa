/*
 * Shows calendar month, weekday and day items in a list adapter whose diffs run on the given
 * executor, and reports each item's span width.
 */
package com.selmetec.youla.wallet.calendar.adapter

import com.selmetec.youla.presentation.adapters.BaseAsyncDifferAdapter
import com.selmetec.youla.presentation.adapters.toAsyncDiffConfig
import com.selmetec.youla.wallet.calendar.delegate.DayDelegate
import com.selmetec.youla.wallet.calendar.delegate.DayOfWeekDelegate
import com.selmetec.youla.wallet.calendar.delegate.MonthDelegate
import com.selmetec.youla.wallet.calendar.model.CalendarItem
import com.selmetec.youla.wallet.common.presentation.adapter.WalletAdapterItemDiffCallback
import java.util.concurrent.Executor

class CalendarGridAdapter(
    workExecutor: Executor
) : BaseAsyncDifferAdapter(
    WalletAdapterItemDiffCallback().toAsyncDiffConfig(workExecutor)
) {

    /**
     * Registers one delegate per calendar item kind, all sharing the adapter's processor.
     */
    init {
        with(delegatesManager) {
            addDelegate(MonthDelegate(processor))
            addDelegate(DayDelegate(processor))
            addDelegate(DayOfWeekDelegate(processor))
        }
    }

    /**
     * Returns 0 for a position past the list or for an item that is not a CalendarItem.
     */
    fun getItemSpanSize(position: Int): Int {
        return (items.getOrNull(position) as? CalendarItem)?.spanSize ?: 0
    }
}
