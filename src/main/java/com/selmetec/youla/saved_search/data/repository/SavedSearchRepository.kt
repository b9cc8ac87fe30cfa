/*
 * Wraps the saved-search API calls and broadcasts removals and saves as events. removeSearch and
 * saveSearch push an Event into one shared processor once their server call succeeds, and
 * getDataChanges lets other components observe those events. The remaining methods pass straight
 * through to the API.
 */
package com.selmetec.youla.saved_search.data.repository

import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.filters.api.data.model.Filter
import com.selmetec.youla.filters.api.domain.FilterParamsMapper
import com.selmetec.youla.saved_search.data.api.SavedSearchApi
import com.selmetec.youla.saved_search.data.api.dto.SavedSearchDto
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.processors.PublishProcessor
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SavedSearchRepository @Inject constructor(
        private val savedSearchApi: SavedSearchApi,
        private val filterParamsMapper: FilterParamsMapper,
        private val schedulersFactory: SchedulersFactory
) {

    /**
     * A hot stream with no replay, so an observer that subscribes after an event has been emitted
     * never sees that event.
     */
    private val eventProcessor = PublishProcessor.create<Event>()

    internal fun fetchSearches(
            userId: String,
            limit: Int,
            offset: Int
    ): Single<List<SavedSearchDto>> = savedSearchApi.getSearches(userId, limit, offset)

    /**
     * The SearchRemoved event is sent only when the removal completes successfully; a failed
     * removal emits nothing.
     */
    fun removeSearch(savedSearchId: String): Completable = savedSearchApi
            .removeSearch(savedSearchId)
            .doOnComplete { eventProcessor.onNext(Event.SearchRemoved(savedSearchId)) }

    /**
     * defer runs the filter mapping at subscription time, so a mapping exception reaches the
     * subscriber as onError. The SearchSaved event fires only after the result has been delivered
     * downstream.
     */
    internal fun saveSearch(filter: Filter): Single<SavedSearchDto> {
        return Single
                .defer { savedSearchApi.saveSearch(filterParamsMapper.map(filter)) }
                .doAfterSuccess { eventProcessor.onNext(Event.SearchSaved()) }
    }

    fun updateSearchNotifications(
            savedSearchId: String,
            notificationsType: Int
    ): Completable = savedSearchApi.updateSearchNotifications(savedSearchId, notificationsType)

    fun markSearchAsRead(savedSearchId: String): Completable =
            savedSearchApi.markSearchAsRead(savedSearchId)

    /**
     * Observers receive events on the work scheduler, not on the thread that completed the removal
     * or save.
     */
    fun getDataChanges(): Flowable<Event> = eventProcessor
            .observeOn(schedulersFactory.work)

    sealed class Event {
        class SearchRemoved(val searchId: String) : SavedSearchRepository.Event()
        class SearchSaved() : SavedSearchRepository.Event()
    }
}
