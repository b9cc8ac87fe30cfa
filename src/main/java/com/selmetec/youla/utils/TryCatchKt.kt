/*
 * Runs a block, logs any Exception through Timber, and returns null, nothing or false instead of
 * throwing; an Error still propagates.
 */
package com.selmetec.youla.utils

import timber.log.Timber

fun <T> tryOrNull(block: () -> T): T? = try {
    block()
} catch (ex: Exception) {
    Timber.e(ex)
    null
}

fun <T> tryOrUnit(block: () -> T) {
    try {
        block()
    } catch (ex: Exception) {
        Timber.e(ex)
    }
}

fun tryOrFalse(block: () -> Unit): Boolean = try {
    block()
    true
} catch (ex: Exception) {
    Timber.e(ex)
    false
}
