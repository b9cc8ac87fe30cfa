// Stand-in for OK Tracer (ru.ok.tracer, the maker's crash and performance SDK): reports go to the Android log; nothing is uploaded.
package ru.ok.tracer

/**
 * A part of the tracer, by name.
 */
open class TracerFeature(val name: String) {
    override fun toString(): String = name
}
