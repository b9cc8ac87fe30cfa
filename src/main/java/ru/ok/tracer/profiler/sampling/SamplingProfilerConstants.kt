/*
 * Holds the app_start name used by the sampling profiler.
 */
package ru.ok.tracer.profiler.sampling

object SamplingProfilerConstants {
    const val APP_START = "app_start"
}
