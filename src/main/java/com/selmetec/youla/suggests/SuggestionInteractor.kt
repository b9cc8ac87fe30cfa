/*
 * Contract for loading suggestion items for a query and saving a chosen suggestion as RxJava
 * streams; the nested Provider returns an implementation chosen by a boolean flag.
 */
package com.selmetec.youla.suggests

import com.selmetec.youla.filters.data.model.SearchSuggestion
import com.selmetec.youla.suggests.presentation.SuggestionItem
import io.reactivex.Completable
import io.reactivex.Single

interface SuggestionInteractor {
    interface Provider {
        fun provide(useGQL: Boolean): SuggestionInteractor
    }

    fun loadSuggestion(
        query: String,
        storeId: String = "",
        params: Map<String, String>
    ): Single<List<SuggestionItem>>

    fun saveSuggestion(
        storeId: String = "",
        suggestion: SearchSuggestion,
    ): Completable
}
