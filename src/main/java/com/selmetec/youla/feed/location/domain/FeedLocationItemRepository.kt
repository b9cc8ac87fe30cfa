/*
 * Contract for per-type feed addresses: a stream of updates plus a last-known value.
 */
package com.selmetec.youla.feed.location.domain

import com.selmetec.youla.data.model.filters.LocationItemType
import com.selmetec.youla.feed.location.presentation.FeedLocation
import io.reactivex.Flowable

interface FeedLocationItemRepository {

    fun getChanges(type: LocationItemType): Flowable<FeedLocation>

    fun cache(type: LocationItemType): FeedLocation
}
