/*
 * Takes a nullable filter with navigate and apply callbacks, and maps UI events.
 */
package com.selmetec.youla.feed.contract

import com.selmetec.youla.adapters.YUIEvent
import com.selmetec.youla.filters.domain.model.Filter

interface FilterNavigationProxy {
    fun apply(f: Filter?, navigate: () -> Unit, applyFilter: (Filter) -> Unit)
    fun apply(e: YUIEvent): YUIEvent
}
