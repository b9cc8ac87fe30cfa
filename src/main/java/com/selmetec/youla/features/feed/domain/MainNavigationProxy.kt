/*
 * Applies the given filter and ignores navigation and UI events.
 */
package com.selmetec.youla.features.feed.domain

import com.selmetec.youla.filters.api.data.model.Filter
import com.selmetec.youla.presentation.events.LegacyYUIEvent
import timber.log.Timber

class MainNavigationProxy : FilterNavigationProxy {
    /**
     * navigate is never invoked here.
     */
    override fun apply(f: Filter?, navigate: () -> Unit, applyFilter: (Filter) -> Unit) {
        try {
            applyFilter(f!!)
        } catch (e: Exception) {
            Timber.e(e)

            // Reached when f is null or applying it throws; an exception from this second call is
            // not caught.
            applyFilter(Filter())
        }
    }

    override fun apply(e: LegacyYUIEvent): LegacyYUIEvent {
        return LegacyYUIEvent.Base(LegacyYUIEvent.DO_NOTHING)
    }
}
