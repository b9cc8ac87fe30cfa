/*
 * Fetches the JSON object stored under "data" for a short link id by sending a GET to
 * short_urls/{linkId} on the base URL.
 */
package com.selmetec.youla.api

import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.utils.get
import com.selmetec.youla.providers.ApiUrlProvider
import io.reactivex.Single
import javax.inject.Inject
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.json.JSONObject

class ShortUrlApi @Inject constructor(
    private val apiUrlProvider: ApiUrlProvider,
    private val requestManager: RequestManager
) {

    fun getFilter(linkId: String): Single<JSONObject> {

        val urlWithParams: HttpUrl

        var url = apiUrlProvider.value
        // linkId is placed into the path exactly as given, with no encoding done in this class.
        url += "short_urls/$linkId"
        urlWithParams = url.toHttpUrl()
            .newBuilder()
            .build()
        val request = get(urlWithParams)

        // getJSONObject throws when "data" is missing or is not an object, which fails the Single.
        return requestManager
            .executeSingleRaw(request)
            .map { JSONObject(it).getJSONObject("data") }
    }
}
