/*
 * Subscribes to or unsubscribes from a user through a single endpoint, picking the request method
 * by direction, and returns the "data" array parsed from the raw response.
 */
package com.selmetec.youla.subscriptions.impl.internal.data

import com.selmetec.youla.network.ApiUrlProvider
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.utils.delete
import com.selmetec.youla.network.utils.put

import io.reactivex.Single

import javax.inject.Inject

import okhttp3.HttpUrl.Companion.toHttpUrl

import org.json.JSONArray
import org.json.JSONObject

class SubscriptionServiceApi @Inject constructor(
    private val requestManager: RequestManager,
    private val apiUrlProvider: ApiUrlProvider,
) {

    fun subscribe(userId: String): Single<JSONArray> =
        updateSubscription(
            userId = userId,
            isSubscribed = true
        )

    fun unsubscribe(userId: String): Single<JSONArray> =
        updateSubscription(
            userId = userId,
            isSubscribed = false
        )

    private fun updateSubscription(
        userId: String,
        isSubscribed: Boolean
    ): Single<JSONArray> {
        val url = apiUrlProvider.value
            .plus("subscription")
            .plus("/")
            .plus("following")

        // Both directions send the same body, {"user_ids": [userId]}; only the request method
        // differs.
        val jsonBody = JSONObject().apply {
            put("user_ids", JSONArray(listOf(userId)))
        }.toString()

        val builder = url.toHttpUrl().newBuilder().build()
        // Subscribing goes through the put extension and unsubscribing through delete, each given
        // the same JSON body.
        val request = if (isSubscribed) {
            builder.put(jsonBody)
        } else {
            builder.delete(jsonBody)
        }

        return requestManager.executeSingleRaw(request)
            .map { result -> parseDataArray(result) }
    }

    /**
     * Throws JSONException if the response is not a JSON object or has no "data" array; because
     * this runs inside map, that error fails the Single.
     */
    private fun parseDataArray(result: String): JSONArray =
        JSONObject(result).getJSONArray("data")
}
