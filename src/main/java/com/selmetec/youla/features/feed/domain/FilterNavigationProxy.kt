/*
 * Strategy for routing a chosen filter either to navigation or to applying it, and for mapping UI
 * events.
 */
package com.selmetec.youla.features.feed.domain

import com.selmetec.youla.filters.api.data.model.Filter
import com.selmetec.youla.presentation.events.LegacyYUIEvent

interface FilterNavigationProxy {
    fun apply(
        f: Filter?,
        navigate: () -> Unit,
        applyFilter: (Filter) -> Unit
    )

    fun apply(
        e: LegacyYUIEvent
    ): LegacyYUIEvent
}
