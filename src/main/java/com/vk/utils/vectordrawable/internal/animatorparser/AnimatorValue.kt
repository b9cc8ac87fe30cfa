/*
 * Typed wrappers for values parsed from animator XML; callers branch on the subtype with is checks
 * before reading value.
 */
package com.vk.utils.vectordrawable.internal.animatorparser

internal sealed class AnimatorValue<out T> {
    abstract val value: T

    internal data class Path(
        override val value: String
    ) : AnimatorValue<String>()

    internal data class Color(
        override val value: Int
    ) : AnimatorValue<Int>()

    internal data class FloatNumber(
        override val value: Float
    ) : AnimatorValue<Float>()

    internal data class IntNumber(
        override val value: Int
    ) : AnimatorValue<Int>()

    /**
     * Reading value here always throws, so check the subtype first.
     */
    internal object Undefined : AnimatorValue<Nothing>() {
        override val value: Nothing get() = throw IllegalStateException()
    }
}
