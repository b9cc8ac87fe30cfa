/*
 * OkHttp interceptor that can replace a response with an asset file chosen by the request's URL
 * path. The path segments are joined with "/" and checked first against the wildcard pathRules in
 * list order, then against exact keys in pathStubs. A hit returns the asset as a 200 response; a
 * miss proceeds normally.
 */
package com.selmetec.youla.network

import android.content.Context
import com.selmetec.youla.base.utils.ktx.getStringFromAssets
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class DebugProxyInterceptor(
    private val context: Context,
) : Interceptor {

    private val pathStubs = emptyMap<String, String>()

    private val pathRules = emptyList<PathRule>()

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val interceptedPath = request.url.pathSegments.joinToString("/")
        val stub = pathRules.firstOrNull { rule -> rule.matches(interceptedPath) }?.assetFile
            ?: pathStubs[interceptedPath]
        return if (stub != null) {
            StringBuilder().append(interceptedPath).append(" => ").append(stub)
            Response.Builder()
                .request(request)
                .protocol(Protocol.HTTP_1_1)
                .message("")
                .body(context.getStringFromAssets(stub).toResponseBody(request.body?.contentType()))
                .code(200)
                .build()
        } else {
            chain.proceed(request)
        }
    }

    private class PathRule(
        private val pattern: String,
        private val wildcardSegment: String,
        val assetFile: String,
    ) {

        fun matches(interceptedPath: String): Boolean {
            val patternSegments = pattern.split("/")
            val interceptedSegments = interceptedPath.split("/")
            if (interceptedSegments.isNotEmpty() && interceptedSegments.size == patternSegments.size) {
                for ((i, interceptedSegment) in interceptedSegments.withIndex()) {
                    if (patternSegments[i] != interceptedSegment && patternSegments[i] != wildcardSegment) {
                        return false
                    }
                }
                return true
            }
            return false
        }
    }
}
