/*
 * Sends a user's email to the server as a PUT request and maps the raw JSON reply to an
 * EmailDTOResponse: the "data" object goes through Gson, and the top-level "detail" text is copied
 * into detailMessage.
 */
package com.selmetec.youla.features.settings.email.data

import com.selmetec.youla.network.ApiUrlProvider
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.utils.put
import com.google.gson.Gson
import io.reactivex.Single
import javax.inject.Inject
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request
import org.json.JSONObject

class EmailApi @Inject constructor(
    private val requestManager: RequestManager,
    private val apiUrlProvider: ApiUrlProvider,
    private val gson: Gson
) {

    fun submitEmail(userId: String, data: JSONObject): Single<EmailDTOResponse> {
        val url = apiUrlProvider.value + "users/" + userId + "/email"
        val httpUrl = url.toHttpUrl().newBuilder().build()
        val body = data.toString()
        val request: Request = httpUrl.put(body)

        return requestManager.executeSingleRaw(request)
            .map { json -> parseResponse(json) }
    }

    private fun parseResponse(json: String): EmailDTOResponse {
        // A reply without a "data" object throws here, which fails the returned Single; a missing
        // "detail" gives an empty string.
        val data = JSONObject(json).getJSONObject("data").toString()
        return gson.fromJson(data, EmailDTOResponse::class.java)
            .apply { detailMessage = JSONObject(json).optString("detail", "") }
    }
}
