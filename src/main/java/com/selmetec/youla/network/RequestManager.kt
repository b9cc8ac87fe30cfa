/*
 * Runs OkHttp requests synchronously and returns them as raw text, Gson-decoded values, or Rx
 * Completable and Single wrappers. Every path goes through executeRaw, which applies
 * AppDataInterceptor, executes the call and turns non-success responses into
 * ServerDetailException. Typed calls then parse the body as JSON and decode one field of it. The
 * client is taken from the provider only on first use.
 */
package com.selmetec.youla.network

import com.selmetec.youla.network.dependencies.AppDataInterceptor
import com.selmetec.youla.network.exceptions.ServerDetailException
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Provider
import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONException
import org.json.JSONObject

class RequestManager(private val appDataInterceptor: AppDataInterceptor,
                     private val gson: Gson,
                     private val okHttpClientProvider: Provider<OkHttpClient>
) {

    /**
     * lazy defers provider.get() until the first request and reuses that client afterwards.
     */
    private val okHttpClientLazy = lazy { okHttpClientProvider.get() }

    private val client: OkHttpClient
        get() = okHttpClientLazy.value

    fun executeCompletable(request: Request): Completable {
        // fromCallable defers the request until subscription, and each subscription sends it
        // again; the body is discarded.
        return Completable.fromCallable {
            executeRaw(request)
        }
    }

    fun executeSingleRaw(request: Request): Single<String> = Single
            .fromCallable { executeRaw(request).body }

    fun executeSyncRaw(request: Request): String = executeRaw(request).body

    private fun executeRaw(request: Request): RawResponse {
        val processedRequest = appDataInterceptor.intercept(request)

        val response = client.newCall(processedRequest).execute()

        // The body is read fully into memory before the status check so that an error body can be
        // parsed.
        val responseBody = response.body!!.string()

        if (!response.isSuccessful) {
            // If an error body is not JSON, parseJson throws instead, so the caller sees a
            // JSONException rather than ServerDetailException.
            val jsonObject = parseJson(response.code, processedRequest.method, processedRequest.url, processedRequest.headers, responseBody)
            throw ServerDetailException(jsonObject)
        }

        return RawResponse(response.code, processedRequest.method, processedRequest.url, processedRequest.headers, responseBody)
    }

    inline fun <reified T> executeSingle(request: Request, key: String = "data"): Single<T> {
        // The anonymous TypeToken subclass keeps the full generic type, such as List<Item>, which
        // Gson needs after erasure.
        return executeSingle(request, object : TypeToken<T>() {}, key)
    }

    inline fun <reified T> executeSync(request: Request, key: String = "data"): T {
        return executeSync(request, object : TypeToken<T>() {}, key)
    }

    fun <T> executeSingle(request: Request, typeToken: TypeToken<T>, key: String = "data"): Single<T> = Single
            .fromCallable { executeTyped(request, key, typeToken) }

    fun <T> executeSync(request: Request, typeToken: TypeToken<T>, key: String = "data"): T =
            executeTyped(request, key, typeToken)

    private fun <T> executeTyped(request: Request, key: String, typeToken: TypeToken<T>): T {
        val response = executeRaw(request)

        val jsonObject = parseJson(response.code, response.method, response.httpUrl, response.headers, response.body)

        // "root" selects the whole response object instead of a single field
        val json = if (key == "root") jsonObject.toString() else jsonObject.getString(key)

        // With body {"data":{"id":1}} and the default key, Gson decodes the text {"id":1} into T;
        // a missing key makes getString throw JSONException.
        return gson.fromJson<T>(json, typeToken.type)
    }


    private fun parseJson(code: Int,
                          method: String,
                          httpUrl: HttpUrl,
                          headers: Headers,
                          body: String): JSONObject {
        return try {
            JSONObject(body)
        } catch (e: JSONException) {
            val url = httpUrl.toString()

            // Responses under this fixed prefix raise AdJSONException with only the parser
            // message; all others get a JSONException listing code, method, URL, headers and body.
            if (url.startsWith("https://ad.pelraro.ru/mobile")) {
                throw AdJSONException(e.message)
            } else {
                throw JSONException("message=" + e.message + ", " +
                        "code=" + code + ", " +
                        "method=" + method + ", " +
                        "url=" + url + ", " +
                        "headers=" + headers.toMultimap() + ", " +
                        "body=" + body)
            }
        }
    }

    class AdJSONException(override val message: String?) : JSONException(message)

    private class RawResponse(val code: Int,
                              val method: String,
                              val httpUrl: HttpUrl,
                              val headers: Headers,
                              val body: String)
}
