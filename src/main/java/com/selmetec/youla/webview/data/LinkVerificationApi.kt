/*
 * Asks the backend whether a URL is valid. It sends a GET to check_url under the base API URL with
 * the URL as a query parameter. It then reads the boolean at data.validation_result from the raw
 * JSON reply.
 */
package com.selmetec.youla.webview.data

import com.selmetec.youla.network.ApiUrlProvider
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.utils.get
import io.reactivex.Single
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.json.JSONObject
import javax.inject.Inject

class LinkVerificationApi @Inject constructor(
    private val apiUrlProvider: ApiUrlProvider,
    private val requestManager: RequestManager
) {

    /**
     * Throws JSONException when data or validation_result is missing or not a boolean, and the
     * Single surfaces this as an error.
     */
    private fun parseValidationResult(json: String): Boolean {
        return JSONObject(json).getJSONObject(RESPONSE_BODY_NAME)
            .getBoolean(VALIDATION_RESULT_NAME)
    }

    fun verifyLink(url: String): Single<Boolean> {
        // The prefix is appended to the base value with no separator. toHttpUrl throws if the
        // combined string is not a valid http(s) URL, and setQueryParameter encodes the passed
        // URL.
        val builder: HttpUrl.Builder = (apiUrlProvider.value + URL_PREFIX)
            .toHttpUrl()
            .newBuilder()
            .setQueryParameter("url", url)
        val request = builder.build().get()

        return requestManager.executeSingleRaw(request)
            .map(::parseValidationResult)
    }

    companion object {
        private const val URL_PREFIX = "check_url"
        private const val RESPONSE_BODY_NAME = "data"
        private const val VALIDATION_RESULT_NAME = "validation_result"
    }
}
