/*
 * Models an error ready for display: each subtype pairs a user-facing message with the raw API
 * error, and the fullscreen and alert kinds add a title.
 */
package com.vk.auth.commonerror.uierrors

import com.vk.auth.commonerror.error.api.ApiRawError

sealed class UiErrorData(
    val message: String,
    val rawError: ApiRawError,
) {
    class Input(message: String, rawError: ApiRawError) : UiErrorData(message, rawError)
    class Fullscreen(message: String, val title: String, rawError: ApiRawError) : UiErrorData(message, rawError)
    class Alert(message: String, val title: String, rawError: ApiRawError) : UiErrorData(message, rawError)
}
