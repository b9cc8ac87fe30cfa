package ru.am.kutils.sugar

/**
 * Something done with three values.
 */
fun interface TriAction<A, B, C> {

    fun apply(a: A, b: B, c: C)
}
