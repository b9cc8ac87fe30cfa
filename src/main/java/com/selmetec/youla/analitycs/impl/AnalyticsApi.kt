/*
 * Sends analytics events to the backend, building each URL from the ApiUrlProvider base value.
 * sendBatchEvents posts a JSON array to events/batch by calling RequestManager directly and
 * reports the outcome through optional callbacks. sendEvent instead returns a Completable from
 * RequestManager for one event. For a single event, every parameter except sources becomes a query
 * parameter, and sources, if present, goes into the request body.
 */
package com.selmetec.youla.analitycs.impl

import com.selmetec.youla.analitycs.api.contract.AnalyticsContract
import com.selmetec.youla.network.ApiUrlProvider
import com.selmetec.youla.network.NetworkConstants
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.utils.post
import com.selmetec.youla.network.utils.toUrl
import io.reactivex.Completable
import javax.inject.Inject
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

class AnalyticsApi @Inject constructor(
        private val apiUrlProvider: ApiUrlProvider,
        private val requestManager: RequestManager
) {
    private fun buildRequestBody(sources: String?): RequestBody {
        // With no sources the body is empty; otherwise sources must be a JSON object string, or
        // JSONObject throws, and it is wrapped under a sources key.
        return if (sources == null) {
            "".toRequestBody(NetworkConstants.MEDIA_TYPE)
        } else JSONObject()
                .apply { put("sources", JSONObject(sources)) }
                .run { toString().toRequestBody(NetworkConstants.MEDIA_TYPE) }
    }

    fun sendBatchEvents(body: JSONArray,
                        successRunnable: Runnable? = null,
                        unsuccessRunnable: Runnable? = null) {
        val url = "${apiUrlProvider.value}events/batch"
                .toHttpUrl()
                .newBuilder()
                .build()

        val exec = url.post(body.toString())

        // Any exception, including one thrown by successRunnable itself, runs unsuccessRunnable
        // and is swallowed rather than rethrown.
        try {
            requestManager.executeSyncRaw(exec)
            successRunnable?.run()
        } catch (err: Exception) {
            unsuccessRunnable?.run()
        }
    }

    fun sendEvent(eventType: AnalyticsContract.EventType, params: Map<String, String>): Completable {
        val url = "${apiUrlProvider.value}events/${eventType.label}"
        val queryParams = LinkedHashMap<String, String>()
        for(mutableEntry in params.entries) {
            if(mutableEntry.key == "sources") continue
            queryParams[mutableEntry.key] = mutableEntry.value
        }
        val body = buildRequestBody(params["sources"])
        val request = url.toUrl(queryParams).post(body)
        return requestManager.executeCompletable(request)
    }
}
