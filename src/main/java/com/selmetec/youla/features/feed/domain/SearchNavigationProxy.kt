/*
 * Applies the filter directly when it is a search filter and otherwise runs navigate, including
 * when the filter is null. Every legacy event is replaced with a DO_NOTHING event.
 */
package com.selmetec.youla.features.feed.domain

import com.selmetec.youla.filters.api.data.model.Filter
import com.selmetec.youla.presentation.events.LegacyYUIEvent

class SearchNavigationProxy : FilterNavigationProxy {

    override fun apply(filter: Filter?, navigate: () -> Unit, applyFilter: (Filter) -> Unit) {
        if (filter?.isSearchFilter == true) {
            applyFilter(filter)
        } else {
            navigate()
        }
    }

    override fun apply(e: LegacyYUIEvent): LegacyYUIEvent {
        return LegacyYUIEvent.Base(LegacyYUIEvent.DO_NOTHING)
    }
}
