/*
 * Sends one analytics event as a POST to the events path named by the event type's label, and
 * returns the Completable from RequestManager. Every param except "sources" goes into the query
 * string. When "sources" is present, it is nested in the body as {"sources": {...}}; when it is
 * absent, the body is empty.
 */
package com.selmetec.youla.api

import com.selmetec.youla.analitycs.event.EVENT_TYPE
import com.selmetec.youla.network.NetworkConstants as Constants
import com.selmetec.youla.network.utils.post
import com.selmetec.youla.network.utils.toUrl
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.providers.ApiUrlProvider

import io.reactivex.Completable

import javax.inject.Inject

import okhttp3.RequestBody

import org.json.JSONObject

class AnalyticsApi @Inject constructor(
        private val apiUrlProvider: ApiUrlProvider,
        private val requestManager: RequestManager
) {
    fun sendEvent(eventType: EVENT_TYPE, params: Map<String, String>): Completable {
        val url = apiUrlProvider.value + "events/${eventType.label}"

        val urlParams = params
                .filterKeys { it !=  "sources" }
                .toMap()

        val body = createRequestBody(params["sources"])

        val request = url
                .toUrl(urlParams)
                .post(body)

        return requestManager.executeCompletable(request)
    }

    private fun createRequestBody(sources: String?): RequestBody =
            if (sources != null) {
                val json = JSONObject().apply {
                    // JSONObject(sources) throws JSONException when the string is not a JSON
                    // object, so sendEvent throws before any Completable is returned.
                    put("sources", JSONObject(sources))
                }
                RequestBody.create(Constants.MEDIA_TYPE, json.toString())
            } else {
                RequestBody.create(Constants.MEDIA_TYPE, "")
            }
}
