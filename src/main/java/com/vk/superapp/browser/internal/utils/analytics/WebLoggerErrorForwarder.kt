/*
 * Wraps a WebLogger as a (Throwable) -> Unit callback that passes every error to logger.e.
 */
package com.vk.superapp.browser.internal.utils.analytics

import com.vk.superapp.core.utils.WebLogger

private class WebLoggerErrorForwarder(private val logger: WebLogger) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        logger.e(e)
    }
}
