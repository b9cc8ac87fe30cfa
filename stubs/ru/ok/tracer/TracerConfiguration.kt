// Stand-in for OK Tracer (ru.ok.tracer, the maker's crash and performance SDK): reports go to the Android log; nothing is uploaded.
package ru.ok.tracer

/**
 * The settings of one tracer feature.
 */
interface TracerConfiguration {
    val enabled: Boolean get() = true
}
