package com.vk.auth.commonerror.utils

import com.vk.api.sdk.exceptions.VKApiExecutionException
import java.io.IOException

/**
 * Stateless helpers for classifying errors in this package.
 */
internal object ApiErrorUtils {

    // Network failures and API execution errors with code -1 count as I/O errors.
    fun isIOError(error: Throwable?): Boolean =
        error is IOException || error is VKApiExecutionException && error.code == -1

}
