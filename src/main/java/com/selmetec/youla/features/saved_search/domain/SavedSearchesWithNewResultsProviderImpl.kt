/*
 * Supplies saved search ids by asking CounterManager for the ids stored under one counter type,
 * with the injected Application as context.
 */
package com.selmetec.youla.features.saved_search.domain

import android.app.Application

import com.selmetec.youla.features.counter.domain.CounterManager
import com.selmetec.youla.saved_search.domain.interactor.SavedSearchesWithNewResultsProvider

import javax.inject.Inject

class SavedSearchesWithNewResultsProviderImpl @Inject constructor(
    private val application: Application
) : SavedSearchesWithNewResultsProvider {

    /**
     * A custom getter, so each read queries CounterManager again and nothing is cached here.
     */
    override val savedSearchIds: Set<String> get() {
        // 6 is the counter type of saved searches
        return CounterManager.getIdsByType(application, 6)
    }
}
