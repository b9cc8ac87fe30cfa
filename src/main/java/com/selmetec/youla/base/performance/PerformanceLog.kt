/*
 * Debug logging helpers under the PerformanceDebug tag, based on System.nanoTime.
 */
package com.selmetec.youla.base.performance

import timber.log.Timber

fun perfLog(label: String) {
    Timber.tag("PerformanceDebug").d("$label = ${System.nanoTime()}")
}

fun perfLog(label: String, startTime: Long) {
    // startTime must come from System.nanoTime; elapsed nanoseconds are divided by 1_000_000.0, so
    // 2_500_000 ns logs 2.5 milliseconds.
    Timber.tag("PerformanceDebug").d("$label  is  ${(System.nanoTime() - startTime) / 1_000_000.0}")
}
