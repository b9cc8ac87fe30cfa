/*
 * Exposes the ids that `CounterManager` returns for counter type 6; the getter queries it again on
 * every read, so nothing is cached.
 */
package com.selmetec.youla.saved_search.domain.interactor

import android.app.Application
import com.selmetec.youla.features.counter.domain.CounterManager
import javax.inject.Inject

class SavedSearchesWithNewResultsProviderImpl @Inject constructor(
    private val application: Application
) : SavedSearchesWithNewResultsProvider {

    override val savedSearchIds: Set<String> get() {
        return CounterManager.getIdsByType(application, 6)
    }
}
