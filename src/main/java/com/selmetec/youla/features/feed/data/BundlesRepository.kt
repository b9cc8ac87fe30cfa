/*
 * Contract for loading a bundles item for a filter and for holding a cached copy that can be
 * replaced, trimmed by id or cleared.
 */
package com.selmetec.youla.features.feed.data

import com.selmetec.youla.feed.bundle.presentation.BundlesItem
import com.selmetec.youla.filters.api.data.model.Filter
import io.reactivex.Single

interface BundlesRepository {
    fun load(filter: Filter): Single<BundlesItem>

    fun replace(item: BundlesItem)

    fun cache(): BundlesItem

    fun remove(id: String)

    fun clear()
}
