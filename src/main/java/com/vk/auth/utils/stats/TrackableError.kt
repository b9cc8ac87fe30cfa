/*
 * Maps VK API execution errors with code 10 to INTERNAL_SERVER_ERROR and code 8 to
 * INVALID_REQUEST_ERROR; other codes and exception types give null.
 */
package com.vk.auth.utils.stats

import com.vk.api.sdk.exceptions.VKApiExecutionException

enum class TrackableError {
    INTERNAL_SERVER_ERROR,
    INVALID_REQUEST_ERROR
}

fun Throwable.toTrackableError(): TrackableError? {
    return when {
        this is VKApiExecutionException
            && code == 10 -> TrackableError.INTERNAL_SERVER_ERROR
        this is VKApiExecutionException
            && code == 8 -> TrackableError.INVALID_REQUEST_ERROR
        else -> null
    }
}
