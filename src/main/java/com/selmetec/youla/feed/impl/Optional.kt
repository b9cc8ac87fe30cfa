/*
 * Wraps a possibly null value; get throws unless isPresent is true.
 */
package com.selmetec.youla.feed.impl

internal class Optional<T : Any>(private val t: T?) {
    val isPresent: Boolean
        get() = t != null

    fun get(): T {
        return t!!
    }
}
