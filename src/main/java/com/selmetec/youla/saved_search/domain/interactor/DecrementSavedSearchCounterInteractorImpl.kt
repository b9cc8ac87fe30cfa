/*
 * Forwards a saved-search id to `CounterManager`, with the injected `Application` as context,
 * which decides whether the saved-searches counter is lowered.
 */
package com.selmetec.youla.saved_search.domain.interactor

import android.app.Application
import com.selmetec.youla.features.counter.domain.CounterManager
import javax.inject.Inject

class DecrementSavedSearchCounterInteractorImpl @Inject constructor(
    private val application: Application
) : DecrementSavedSearchCounterInteractor {

    override fun decrementCounter(savedSearchId: String) {
        CounterManager.decrementSavedSearchesCounterIfNeed(application, savedSearchId)
    }
}
