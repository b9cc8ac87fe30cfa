/*
 * Contract for fetching raw suggestion items as an untyped list, which a matching mapper later
 * turns into models.
 */
package com.selmetec.youla.filters.data.api

import com.selmetec.youla.filters.data.model.SuggestionRequest
import io.reactivex.Single

interface SearchSuggestionApi {
    fun requestSuggestion(request: SuggestionRequest): Single<List<*>>
}
