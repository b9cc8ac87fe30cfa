package ru.am.kutils

/**
 * Null-safe equality and hashing of several values.
 */
object Objects {

    @JvmStatic
    fun equal(a: Any?, b: Any?): Boolean = a == b

    @JvmStatic
    fun hashCode(vararg values: Any?): Int = values.contentHashCode()
}
