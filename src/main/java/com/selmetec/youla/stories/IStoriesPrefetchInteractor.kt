/*
 * Contract for prefetching one story group by id, optionally forcing a reload.
 */
package com.selmetec.youla.stories

import io.reactivex.Completable

interface IStoriesPrefetchInteractor {
    fun prefetchStoryGroup(groupId: String, needReload: Boolean = false): Completable
}
