/*
 * Tracks whether the current search is saved and under which id, emitting Unit on stateChanges
 * whenever that pair changes. init subscribes to the repository's change stream and destroy
 * disposes of it. A SearchRemoved event whose id matches the held id resets the state to unsaved
 * with a null id.
 */
package com.selmetec.youla.features.feed.domain

import com.selmetec.youla.saved_search.data.repository.SavedSearchRepository

import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.processors.PublishProcessor

class SavedSearchIdHolder(private val savedSearchesRepository: SavedSearchRepository) {

    var isSaved: Boolean = false
        private set
    var savedSearchId: String? = null
        private set

    private val stateProcessor = PublishProcessor.create<Unit>()
    val stateChanges: Flowable<Unit> = stateProcessor

    /**
     * Starts as an already disposed placeholder, so the first init and an early destroy have
     * nothing to dispose.
     */
    private var dataSubscription: Disposable = Disposables.disposed()

    fun destroy() {
        dataSubscription.dispose()
    }

    fun init() {
        // Disposing first lets init be called again without leaving the previous subscription
        // active.
        dataSubscription.dispose()
        dataSubscription = savedSearchesRepository
            .getDataChanges()
            .subscribe(::onRepositoryEvent)
    }

    fun setState(isSaved: Boolean, savedSearchId: String?) {
        // Setting an identical pair emits nothing, so subscribers only hear about real changes.
        if (this.isSaved == isSaved && this.savedSearchId == savedSearchId) {
            return
        }
        this.isSaved = isSaved
        this.savedSearchId = savedSearchId
        stateProcessor.onNext(Unit)
    }

    private fun onRepositoryEvent(event: SavedSearchRepository.Event) {
        when (event) {
            is SavedSearchRepository.Event.SearchRemoved -> {
                // Events for other ids are ignored; when no id is held, a match needs the event's
                // id to be null as well.
                if (savedSearchId == event.searchId) {
                    setState(false, null)
                }
            }
            else -> {}
        }
    }
}
