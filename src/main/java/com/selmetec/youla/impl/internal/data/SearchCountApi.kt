/*
 * Fetches how many products match a set of filter parameters, along with the text for the
 * show-products button, as a one-shot Rx Single.
 */
package com.selmetec.youla.impl.internal.data

import com.selmetec.youla.network.ApiUrlProvider
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.utils.get
import com.selmetec.youla.network.utils.toUrl
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import javax.inject.Inject

class SearchCountApi @Inject constructor(
        private val apiUrlProvider: ApiUrlProvider,
        private val requestManager: RequestManager
) {

    fun getSearchCountResult(
            params: Map<String, String>
    ): Single<SearchCountDto> {
        val url = apiUrlProvider.value + "products/count"
        // The filter params go onto the products/count endpoint under the configured base URL, and
        // the GET response is read into SearchCountDto, with "data" passed as the response
        // element.
        val uri = url.toUrl(params)
        return requestManager.executeSingle(
                uri.get(),
                object : TypeToken<SearchCountDto>() {},
                "data"
        )
    }
}
