/*
 * Requests how many products match the given query parameters: the params are turned into a GET
 * URL on the products/count endpoint, and the request manager maps the response to a
 * SearchCountDto.
 */
package com.selmetec.youla.filters.data.api

import com.selmetec.youla.filters.data.model.SearchCountDto
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.utils.get
import com.selmetec.youla.network.utils.toUrl
import com.selmetec.youla.providers.ApiUrlProvider
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import javax.inject.Inject

class SearchCountApi @Inject constructor(
        private val apiUrlProvider: ApiUrlProvider,
        private val requestManager: RequestManager) {

    fun getSearchCountResult(params: MutableMap<String, String>): Single<SearchCountDto> {
        // The path is appended to the base URL with no separator added.
        val url = apiUrlProvider.value + "products/count"
        return requestManager.executeSingle(get(url.toUrl(params)), object : TypeToken<SearchCountDto>() {}, "data");
    }
}
