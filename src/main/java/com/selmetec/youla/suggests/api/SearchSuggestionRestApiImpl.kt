/*
 * Fetches search suggestions over REST as a GET to the search/suggestions path under the
 * provider's base URL, with the request's merged parameters as the query string, and parses the
 * response into a list of SearchSuggestion.
 */
package com.selmetec.youla.suggests.api

import com.selmetec.youla.network.ApiUrlProvider
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.utils.get
import com.selmetec.youla.network.utils.toUrl
import com.selmetec.youla.filters.data.model.SearchSuggestion
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import javax.inject.Inject

class SearchSuggestionRestApiImpl @Inject constructor(
    private val apiUrlProvider: ApiUrlProvider,
    private val requestManager: RequestManager
) : SearchSuggestionApi {

    override fun requestSuggestion(request: SearchSuggestionApi.SuggestionRequest): Single<List<SearchSuggestion>> {
        val url = apiUrlProvider.value + "search/suggestions"
        // The TypeToken carries the generic list type for Gson, and "data" names the response
        // field the list is read from.
        return requestManager.executeSingle(
            url.toUrl(
                request.toParams()
            ).get(),
            object : TypeToken<List<SearchSuggestion>>(){},
            "data"
        )
    }
}
