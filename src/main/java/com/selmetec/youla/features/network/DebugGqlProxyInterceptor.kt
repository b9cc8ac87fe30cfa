/*
 * Answers GraphQL calls from bundled assets. For requests to the GraphQL endpoint, it reads the
 * body and takes the JSON operationName. If operationAssets maps that name to an asset path, it
 * returns a synthetic response built from that asset instead of calling the network. All other
 * requests, and operations without an entry, proceed down the chain unchanged.
 */
package com.selmetec.youla.features.network

import android.content.Context

import com.selmetec.youla.base.utils.ktx.getStringFromAssets
import com.selmetec.youla.network.ApiUrlProvider

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

import okio.Buffer

import org.json.JSONException
import org.json.JSONObject

import timber.log.Timber

class DebugGqlProxyInterceptor(
    private val context: Context,
    private val apiUrlProvider: ApiUrlProvider
) : Interceptor {

    private val operationAssets = emptyMap<String, String>()

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .build()
        // This is an exact string match on the full URL, so extra query parameters or a trailing
        // slash send the request on untouched.
        if(request.url.toString().equals(apiUrlProvider.gqEndpoint).not()) {
            return chain.proceed(request)
        }
        val rawJson = request.body?.let { requestBody ->
            val buffer = Buffer()
            requestBody.writeTo(buffer)
            buffer.readUtf8()
        } ?: run {
            return chain.proceed(request)
        }
        // An unparseable body becomes an empty object, so the lookup key falls back to the empty
        // operation name.
        val json = try{ JSONObject(rawJson) }catch (ignored: JSONException) { JSONObject() }
        val operationName = json.optString("operationName","")

        val response = operationAssets.get(operationName)?.let {
            Timber.d("intercepted $operationName => $it")
            Response.Builder()
                .request(request)
                .protocol(Protocol.HTTP_1_1)
                .message("")
                .body(context.getStringFromAssets(it).toResponseBody(request.body?.contentType()))
                .code(200)
                .build()
        }
            ?: run {
                Timber.d("intercepted_not $operationName")
                chain.proceed(request)
            }
        return response
    }
}
