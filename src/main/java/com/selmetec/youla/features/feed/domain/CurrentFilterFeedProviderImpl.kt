/*
 * Returns the filter stored under the config's supported filter key, or the manager's current
 * filter when that lookup yields null.
 */
package com.selmetec.youla.features.feed.domain

import com.selmetec.youla.filters.api.data.RxFilterManager
import com.selmetec.youla.filters.api.data.model.Filter

internal class CurrentFilterFeedProviderImpl(
    private val rxFilterManager: RxFilterManager,
    private val keyConfig: KeyConfig
) : () -> Filter {
    override fun invoke() = rxFilterManager.getFilterByKey(keyConfig.supportedFilterKey)
        ?: rxFilterManager.getCurrentFilter()
}
