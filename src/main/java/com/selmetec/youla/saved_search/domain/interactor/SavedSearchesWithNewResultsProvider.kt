/*
 * A contract exposing the ids of saved searches that have new results.
 */
package com.selmetec.youla.saved_search.domain.interactor

interface SavedSearchesWithNewResultsProvider {

    val savedSearchIds: Set<String>
}
