// Stand-in for OK Tracer (ru.ok.tracer, the maker's crash and performance SDK): reports go to the Android log; nothing is uploaded.
package ru.ok.tracer

/**
 * A part of the tracer, by id (its name); features that write files name their extension.
 */
open class TracerFeature(val id: String, val fileExtension: String? = null) {
    val name: String get() = id

    override fun toString(): String = id
}
