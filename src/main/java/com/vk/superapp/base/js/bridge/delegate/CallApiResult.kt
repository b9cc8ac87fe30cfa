/*
 * Result of an API call: a response string, an error, or a stub carrying no data.
 */
package com.vk.superapp.base.js.bridge.delegate

sealed class CallApiResult {
    data class SuccessResult(val response: String) : CallApiResult()
    data class ErrorResult(val error: Throwable) : CallApiResult()
    object StubResult : CallApiResult()
}
