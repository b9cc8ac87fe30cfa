/*
 * Sends a user's email data to the backend as a PUT request and turns the JSON reply into an
 * EmailDTOResponse. submitEmail builds the URL from the provider's base value and the user id,
 * runs it through RequestManager, and maps the raw body with EmailResponseParser, which uses the
 * injected Gson.
 */
package com.selmetec.youla.activities.email

import com.selmetec.youla.models.email.EmailDTOResponse
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.utils.put
import com.selmetec.youla.providers.ApiUrlProvider
import com.google.gson.Gson
import io.reactivex.Single
import javax.inject.Inject
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.json.JSONObject

class EmailApi @Inject constructor(
    private val requestManager: RequestManager,
    private val apiUrlProvider: ApiUrlProvider,
    private val gson: Gson
) {
    fun submitEmail(
        userId: String,
        data: JSONObject
    ): Single<EmailDTOResponse> {
        val apiUrl = apiUrlProvider.value
        // The base value is joined with no separator, so it must end with a slash.
        val url = "${apiUrl}users/$userId/email"
        val httpUrl = url.toHttpUrl().newBuilder().build()
        return requestManager
            .executeSingleRaw(httpUrl.put(data.toString()))
            .map(EmailResponseParser())
    }

    private inner class EmailResponseParser : (String) -> EmailDTOResponse {
        override fun invoke(s: String): EmailDTOResponse {
            val data = JSONObject(s)
            // A reply without a "data" object throws JSONException inside map, which fails the
            // Single.
            val itemObj = data.getJSONObject("data").toString()
            val response: EmailDTOResponse = gson.fromJson(itemObj, EmailDTOResponse::class.java)
            // An absent "detail" field leaves an empty message, not null.
            response.detailMessage = data.optString("detail", "")
            return response
        }
    }
}
