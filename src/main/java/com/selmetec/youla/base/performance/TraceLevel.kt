/*
 * Orders trace levels by declaration, from DISABLED up to PROFILING_SECTION, and picks a level at
 * random for sampled experiments.
 */
package com.selmetec.youla.base.performance

import kotlin.random.Random

enum class TraceLevel {
    DISABLED,
    LOGGING,
    TIMING,
    PROFILING,
    PROFILING_SECTION
    ;

    fun isAtLeast(level: TraceLevel) =
        compareTo(level) >= 0

    companion object {
        val defaultTraceLevel = TIMING

        fun experimentLevelOrFallback(experimentLevel: TraceLevel = PROFILING, fallbackLevel: TraceLevel = defaultTraceLevel, probability: Int = 5): TraceLevel {
            // nextInt(100) yields 0 to 99, so the default probability 5 picks experimentLevel for
            // 5 of 100 values; 0 never does, and 100 always does.
            val value = Random.nextInt(100)
            return if (value < probability) experimentLevel else fallbackLevel
        }
    }
}
