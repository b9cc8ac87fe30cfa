/*
 * Applies filters in place without ever calling navigate, and maps every UI event to a do-nothing
 * event.
 */
package com.selmetec.youla.feed.impl

import com.selmetec.youla.adapters.YUIEvent
import com.selmetec.youla.feed.contract.FilterNavigationProxy
import com.selmetec.youla.filters.domain.model.Filter
import timber.log.Timber

class MainNavigationProxy : FilterNavigationProxy {

    override fun apply(
        f: Filter?,
        navigate: () -> Unit,
        applyFilter: ((f: Filter) -> Unit)
    ) {
        // A null filter, or an exception from applyFilter, is logged and then a default Filter()
        // is applied.
        try {
            applyFilter(f ?: throw NullPointerException())
        } catch (e: Exception) {
            Timber.e(e)
            applyFilter(Filter())
        }
    }

    override fun apply(e: YUIEvent): YUIEvent {
        return YUIEvent.Base(YUIEvent.DO_NOTHING)
    }
}
