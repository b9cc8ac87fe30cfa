package com.vk.auth.utils

import com.vk.superapp.core.utils.VKCLogger

/**
 * Only logs the throwable through VKCLogger.e and never throws.
 */
fun throwIfDebugOrLog(throwable: Throwable) {
    VKCLogger.e(throwable)
}
