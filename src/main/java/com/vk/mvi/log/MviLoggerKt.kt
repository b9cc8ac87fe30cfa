/*
 * Supplies the factory behind MviLogger.logCat, and it always returns null.
 */
@file:JvmName("MviLoggerKt")

package com.vk.mvi.log

internal fun MviLogger(): MviLogger? = null
