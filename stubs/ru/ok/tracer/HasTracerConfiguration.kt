// Stand-in for OK Tracer (ru.ok.tracer, the maker's crash and performance SDK): reports go to the Android log; nothing is uploaded.
package ru.ok.tracer

/**
 * Implemented by the Application to give the tracer its settings.
 */
interface HasTracerConfiguration {
    val tracerConfiguration: List<TracerConfiguration>
}
