/*
 * Holds one shared event logger built with the logcat logger.
 */
package com.vk.mvi.core.logging

import com.vk.mvi.log.MviLogger

object MviL {
    val events = MviEventLogger(MviLogger.logCat)
}
