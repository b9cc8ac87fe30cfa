/*
 * Factory for a fast-filters fragment; the store id defaults to empty and the filter action is on
 * unless turned off.
 */
package com.selmetec.youla.filters.api.presentation

import androidx.fragment.app.Fragment
import com.selmetec.youla.filters.api.domain.model.FilterSource

interface FastFiltersFragmentProvider {
    fun provide(
            filterSource: FilterSource,
            storeId: String = "",
            withFilterAction: Boolean = true
    ): Fragment
}
