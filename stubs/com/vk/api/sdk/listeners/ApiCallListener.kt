// Stand-in for the maker's API SDK interface com.vk.api.sdk.listeners.ApiCallListener: told when an API call with a request id starts, succeeds or fails.
package com.vk.api.sdk.listeners

interface ApiCallListener {
    fun onApiCallStart(reqId: Long, url: String)

    fun onApiCallSuccess(reqId: Long)

    fun onApiCallFailed(reqId: Long, throwable: Throwable)
}
