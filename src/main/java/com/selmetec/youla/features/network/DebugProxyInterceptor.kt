/*
 * Serves asset files in place of network responses, keyed on the request path. The path is checked
 * against the rules in order, and the first matching rule wins. Failing that, the path is looked
 * up exactly in fallbackAssets. A hit yields a synthetic HTTP/1.1 200 whose body is the asset text
 * with the request body's content type, and a miss passes the request on.
 */
package com.selmetec.youla.features.network

import android.content.Context

import com.selmetec.youla.base.utils.ktx.getStringFromAssets

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

import timber.log.Timber

class DebugProxyInterceptor(private val context: Context) : Interceptor {

    private val rules = listOf<PathRule>()
    private val fallbackAssets = emptyMap<String, String>()

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Segments are joined without a leading slash, e.g. /api/v1/items becomes api/v1/items; a
        // trailing slash adds an empty last segment.
        val interceptedPath = request.url.pathSegments.joinToString("/")
        val matchesRule = rules.find { it.matches(interceptedPath) }
        val assetPath = matchesRule?.getAssetPath()
            ?: run {
                fallbackAssets.get(interceptedPath)
            }
        val response = assetPath?.let {
            Timber.tag("intercepted").d("$interceptedPath => $it")
            Response.Builder()
                .request(request)
                .protocol(Protocol.HTTP_1_1)
                .message("")
                .body(context.getStringFromAssets(it).toResponseBody(request.body?.contentType()))
                .code(200)
                .build()
        }
            ?: run {
                Timber.tag("intercepted_not").d("$interceptedPath")
                chain.proceed(request)
            }
        return response
    }

    private class PathRule(private val pattern: String, private val wildcard: String, private val assetPath: String) {
        fun matches(interceptedPath: String): Boolean {
            val splitPattern = pattern.split("/")
            val splitIntercepted = interceptedPath.split("/")
            return if(splitIntercepted.isEmpty() || splitIntercepted.size != splitPattern.size) false
            else {
                // Every segment must equal the pattern's segment or the pattern's segment must be the wildcard
                splitIntercepted.onEachIndexed { index, interceptedPortion ->
                    if (!(splitPattern[index] == interceptedPortion || splitPattern[index] == wildcard)) return false
                }
                return  true
            }
        }

        fun getAssetPath() = assetPath
    }
}
