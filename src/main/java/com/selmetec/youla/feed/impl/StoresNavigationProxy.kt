/*
 * Navigation proxy for the stores feed that turns every UI event into a do-nothing event and
 * applies filters in place without navigating.
 */
package com.selmetec.youla.feed.impl

import com.selmetec.youla.adapters.YUIEvent
import com.selmetec.youla.feed.contract.FilterNavigationProxy
import com.selmetec.youla.filters.domain.model.Filter

class StoresNavigationProxy : FilterNavigationProxy {
    override fun apply(event: YUIEvent): YUIEvent {
        return YUIEvent.Base(YUIEvent.DO_NOTHING)
    }

    /**
     * The navigate callback is never invoked, and a null filter leads to no call at all.
     */
    override fun apply(filter: Filter?, navigate: () -> Unit, applyFilter: (Filter) -> Unit) {
        filter?.let { applyFilter(it) }
    }
}
