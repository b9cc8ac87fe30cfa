/*
 * Implements the saved search counter decrement by passing the id, with the injected Application
 * as context, to CounterManager. Any check on whether the counter changes happens there, and the
 * method returns nothing.
 */
package com.selmetec.youla.features.saved_search.domain

import android.app.Application

import com.selmetec.youla.features.counter.domain.CounterManager
import com.selmetec.youla.saved_search.domain.interactor.DecrementSavedSearchCounterInteractor

import javax.inject.Inject

class DecrementSavedSearchCounterInteractorImpl @Inject constructor(
    private val application: Application
) : DecrementSavedSearchCounterInteractor {

    override fun decrementCounter(savedSearchId: String) {
        CounterManager.decrementSavedSearchesCounterIfNeed(
            application,
            savedSearchId
        )
    }
}
