/*
 * Fetches suggestions over REST with a GET to search/suggestions under the API base URL. The query
 * parameters come from SuggestionRequest.toParams. The request manager runs the call with a list
 * type token and the key "data", and returns it as a Single.
 */
package com.selmetec.youla.filters.data.api

import com.selmetec.youla.filters.data.model.SuggestionRequest
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.utils.get
import com.selmetec.youla.network.utils.toUrl
import com.selmetec.youla.providers.ApiUrlProvider
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import javax.inject.Inject

class SearchSuggestionRestApiImpl @Inject constructor(
        private val apiUrlProvider: ApiUrlProvider,
        private val requestManager: RequestManager
) : SearchSuggestionApi {
    override fun requestSuggestion(request: SuggestionRequest): Single<List<*>> {
        val base = apiUrlProvider.value + "search/suggestions"
        return requestManager
                .executeSingle(
                        base.toUrl(request.toParams()).get(),
                        object : TypeToken<List<*>>() {},
                        "data"
                )
    }
}
