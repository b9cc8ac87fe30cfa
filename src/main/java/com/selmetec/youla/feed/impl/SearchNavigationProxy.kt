/*
 * Applies a filter in place only when it is a search filter, and calls navigate otherwise,
 * including for null. A reset-all-filters event becomes ResetCurrentFilter(null), and every other
 * event becomes a do-nothing event.
 */
package com.selmetec.youla.feed.impl

import com.selmetec.youla.adapters.YUIEvent
import com.selmetec.youla.feed.contract.FilterNavigationProxy
import com.selmetec.youla.filters.domain.model.Filter

class SearchNavigationProxy : FilterNavigationProxy {

    override fun apply(f: Filter?, navigate: () -> Unit, applyFilter: ((f: Filter) -> Unit)) {
        if (f?.isSearchFilter == true) {
            applyFilter(f)
        } else {
            navigate()
        }
    }

    override fun apply(e: YUIEvent): YUIEvent {
        return if (e.id == YUIEvent.RESET_ALL_FILTERS_EVENT_ID)
            YUIEvent.Click.ResetCurrentFilter(null)
        else
            YUIEvent.Base(YUIEvent.DO_NOTHING)
    }
}
