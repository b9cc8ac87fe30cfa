/*
 * A contract for lowering the counter kept for one saved search.
 */
package com.selmetec.youla.saved_search.domain.interactor

interface DecrementSavedSearchCounterInteractor {
    fun decrementCounter(savedSearchId: String)
}
