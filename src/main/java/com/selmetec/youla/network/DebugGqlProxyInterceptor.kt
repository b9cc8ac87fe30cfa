/*
 * OkHttp interceptor that can answer GraphQL requests locally. For requests to the GraphQL
 * endpoint it reads operationName from the JSON body. If operationStubs names an asset file for
 * that operation, it returns the asset as a 200 response without calling the server; everything
 * else goes on down the chain.
 */
package com.selmetec.youla.network

import android.content.Context
import com.selmetec.youla.providers.ApiUrlProvider
import com.selmetec.youla.base.utils.ktx.getStringFromAssets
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
    private val urlProvider: ApiUrlProvider,
) : Interceptor {

    /**
     * While this map is empty, every request is passed on unchanged.
     */
    private val operationStubs: Map<String, String> = emptyMap()

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder().build()

        if (request.url.toString() != urlProvider.gqEndpoint) return chain.proceed(request)

        val body = request.body ?: return chain.proceed(request)
        val buffer = Buffer()
        body.writeTo(buffer)
        val bodyText = buffer.readUtf8()
        // A body that is not valid JSON is treated as having no operation name.
        val json = try { JSONObject(bodyText) } catch (e: JSONException) { JSONObject() }
        val opName = json.optString("operationName", "")
        val stub = operationStubs[opName]

        return if (stub != null) {
            Timber.d("intercepted $opName => $stub")
            Response.Builder()
                .request(request)
                .protocol(Protocol.HTTP_1_1)
                .message("")
                .body(context.getStringFromAssets(stub).toResponseBody(request.body?.contentType()))
                .code(200)
                .build()
        } else {
            Timber.d("intercepted_not $opName")
            chain.proceed(request)
        }
    }
}
