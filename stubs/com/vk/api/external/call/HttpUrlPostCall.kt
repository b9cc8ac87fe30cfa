// Stand-in for the maker's API SDK POST call to a full URL (com.vk.api.external.call.HttpUrlPostCall): the request and how often
// it is repeated after network and server errors.
package com.vk.api.external.call

import okhttp3.RequestBody

class HttpUrlPostCall(
    val url: String,
    val body: RequestBody,
    val timeoutMs: Long = 0L,
    retryCount: Int = 0,
    val retryCountOnNetworkError: Int = 0,
) {
    /** Repeats after a server-side error; 0 adds no retry layer. */
    val retryCountOnBackendError: Int = retryCount
}
