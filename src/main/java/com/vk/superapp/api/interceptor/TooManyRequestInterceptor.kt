/*
 * Delays API calls through a backoff before passing them on, using the limits from RateLimit;
 * other requests go straight through. A request counts as an API call when request.apiRequest()
 * returns non-null or its first path segment is "method".
 */
package com.vk.superapp.api.interceptor

import com.vk.api.sdk.utils.tmr.TooManyRequestLimitBackoff
import com.vk.core.extensions.apiRequest
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

internal class TooManyRequestInterceptor(
    private val rateLimit: RateLimit,
    private val backoff: TooManyRequestLimitBackoff,
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        // getOrNull keeps an empty path from throwing.
        if (request.apiRequest() != null || request.url.pathSegments.getOrNull(0) == "method") {
            backoff.waitBeforeCall(
                rateLimit.allowedRequestsInWindow,
                rateLimit.requestsTimeWindow
            )
        }
        return chain.proceed(request)
    }

    /**
     * [allowedRequestsInWindow] - это количество запросов, которые можно сделать в заданном периоде времени.
     * [requestsTimeWindow] - длина этого периода.
     * Если на один запрос приходится меньше 150 единиц периода, используются значения 20 и 3000.
     */
    internal class RateLimit(
        allowedRequestsInWindow: Int,
        requestsTimeWindow: Long
    ) {
        val allowedRequestsInWindow: Int
        val requestsTimeWindow: Long

        init {
            // This is integer division: 3000 and 10 give 300, so those values are kept, while 2999
            // and 20 give 149, so the defaults apply. A zero allowedRequestsInWindow makes the
            // division throw ArithmeticException.
            if (requestsTimeWindow / allowedRequestsInWindow < 150) {
                this.allowedRequestsInWindow = 20
                this.requestsTimeWindow = 3000
            } else {
                this.allowedRequestsInWindow = allowedRequestsInWindow
                this.requestsTimeWindow = requestsTimeWindow
            }
        }
    }
}
