/*
 * Default filter navigation. UI events are replaced with a do-nothing event. A filter is applied
 * unless it is absent or is a reset of a non-search filter, in which case navigate runs instead.
 */
package com.selmetec.youla.features.feed.domain

import com.selmetec.youla.filters.api.data.model.Filter
import com.selmetec.youla.presentation.events.LegacyYUIEvent

class DefaultNavigationProxy
    : FilterNavigationProxy {
    override fun apply(e: LegacyYUIEvent): LegacyYUIEvent {
        return LegacyYUIEvent
            .Base(
                LegacyYUIEvent
                    .DO_NOTHING
            )
    }

    override fun apply(
        f: Filter?,
        navigate: () -> Unit,
        applyFilter: (Filter) -> Unit
    ) {
        if (
            f == null ||
            (
                !f.isSearchFilter &&
                    f.isReset
                )
        ) {
            navigate()
        } else {
            applyFilter(f)
        }
    }
}
