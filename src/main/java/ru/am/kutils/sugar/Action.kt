package ru.am.kutils.sugar

/**
 * Something done with one value.
 */
fun interface Action<T> {

    fun apply(t: T)
}
