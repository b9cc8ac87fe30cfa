package com.vk.auth.utils

import com.vk.superapp.core.utils.VKCLogger

/**
 * Only logs the throwable through VKCLogger.e and never throws.
 */
fun throwIfDebugOrLog(throwable: Throwable) {
    VKCLogger.e(throwable)
}

/**
 * True for the API's flood-control answer (the same action repeated too often), code 9.
 */
fun com.vk.api.sdk.exceptions.VKApiExecutionException.isFloodError(): Boolean = code == 9
