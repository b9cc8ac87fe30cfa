// Stand-in for the maker's core utility com.vk.core.util.Optional: a value that may be missing, for Rx streams, which cannot carry null.
package com.vk.core.util

class Optional<T> private constructor(val value: T?) {

    fun hasValue(): Boolean = value != null

    override fun equals(other: Any?): Boolean = other is Optional<*> && other.value == value

    override fun hashCode(): Int = value?.hashCode() ?: 0

    override fun toString(): String = "Optional($value)"

    companion object {
        private val EMPTY = Optional<Any?>(null)

        /** Wraps [value]; null gives an empty Optional. */
        @JvmStatic
        fun <T> of(value: T?): Optional<T> = Optional(value)

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun <T> empty(): Optional<T> = EMPTY as Optional<T>
    }
}
