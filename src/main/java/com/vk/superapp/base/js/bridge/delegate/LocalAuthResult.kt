/*
 * Result of a local token request: the token, an error, or a stub carrying no data.
 */
package com.vk.superapp.base.js.bridge.delegate

sealed class LocalAuthResult {
    data class SuccessResult(val localAccessToken: String) : LocalAuthResult()
    data class ErrorResult(val error: Throwable) : LocalAuthResult()
    object StubResult : LocalAuthResult()
}
