/*
 * Runs a web authorization request through the auth OkHttp executor and turns the outcome into a
 * WebAuthAnswer or a VKWebAuthException. If the final URL has the path /blank.html, the answer is
 * read from the URL fragment. Otherwise it is read from the response body as JSON. A successful
 * JSON object becomes the answer. An error JSON object, or anything that cannot be parsed, is
 * thrown together with the HTTP status code and the URL.
 */
package com.vk.auth.api.chain

import android.net.Uri
import com.vk.api.sdk.chain.ChainArgs
import com.vk.api.sdk.chain.ChainCall
import com.vk.auth.api.VKAuthApiManager
import com.vk.auth.api.VKAuthOkHttpExecutor
import com.vk.auth.api.VKWebAuthException
import com.vk.auth.api.call.WebAuthHttpUrlGetCall
import com.vk.auth.api.models.WebAuthAnswer
import org.json.JSONObject
import org.json.JSONTokener
import java.net.HttpURLConnection

class WebAuthHttpUrlChainCall(
        manager: VKAuthApiManager,
        private val okHttpExecutor: VKAuthOkHttpExecutor,
        private val urlGetCall:  WebAuthHttpUrlGetCall
) : ChainCall<WebAuthAnswer>(manager) {

    override fun call(args: ChainArgs): WebAuthAnswer {
        val response = okHttpExecutor.execute(urlGetCall)

        // The URL of the request that produced this response is used, so a redirect that ended on
        // the blank page is recognised here.
        val url = response.request.url.toString()
        val code = response.code

        val parsedUrl = Uri.parse(url)
        if (parsedUrl.path == "/blank.html") {
            response.body?.close()
            // Replacing '#' with '?' lets Uri read the fragment pairs as query parameters, e.g.
            // .../blank.html#access_token=abc&user_id=5 yields access_token=abc and user_id=5.
            val parsedFragmentUrl = Uri.parse(url.replace('#', '?'))
            val accessToken = parsedFragmentUrl.getQueryParameter(urlGetCall.accessTokenParameterName)
            val paramNames = parsedFragmentUrl.queryParameterNames
            val allParams = HashMap<String, String>(paramNames.size)
            paramNames.forEach { name ->
                parsedFragmentUrl.getQueryParameter(name)?.let { value -> allParams[name] = value }
            }
            return if (accessToken != null) {
                WebAuthAnswer(accessToken, allParams)
            } else {
                val error = parsedFragmentUrl.getQueryParameter("error")
                val errorDescription = parsedFragmentUrl.getQueryParameter("error_description")
                val errorReason = parsedFragmentUrl.getQueryParameter("error_reason")
                throw VKWebAuthException(code, url, error, errorDescription, errorReason)
            }
        }

        // A body is read only for 401 or 2xx responses; for any other status, content stays null
        // and the call ends in the bare status-and-URL exception.
        val body = if ((code == HttpURLConnection.HTTP_UNAUTHORIZED || response.isSuccessful) && response.body != null) response.body else null
        val content = body?.string()
        response.body?.close()
        val chainAnswer = if (response.isSuccessful) content?.let {
            // Any JSON parse failure gives null, so the same content is tried again below as an
            // error object. A missing token key gives an empty token rather than an error.
            try {
                val json = JSONObject(it)
                val allParams = mutableMapOf<String, String>()
                json.keys().forEach { key ->
                    allParams[key] = json.getString(key)
                }
                WebAuthAnswer(allParams[urlGetCall.accessTokenParameterName] ?: "", allParams)
            } catch (e: Exception) {
                null
            }
        } else null
        if (chainAnswer != null) return chainAnswer

        val json = content?.let {
            try {
                // Content that is valid JSON but not an object, such as an array, also yields
                // null.
                JSONTokener(it).nextValue() as? JSONObject
            } catch (e: Exception) {
                null
            }
        }
        if (json != null) {
            throw VKWebAuthException(
                    code, url,
                    json.optString("error", null),
                    json.optString("error_description", null),
                    json.optString("error_reason", null)
            )
        } else {
            throw VKWebAuthException(code, url)
        }
    }

}
