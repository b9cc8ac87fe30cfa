/*
 * Holds exactly one of two values, Left or Right; fold maps either case to a single result type,
 * while leftOrNull and rightOrNull return one side or null.
 */
package com.vk.core.util

sealed class Either<out A, out B> {

    class Left<out A>(val value: A) : Either<A, Nothing>()
    class Right<out B>(val value: B) : Either<Nothing, B>()

    fun <C> fold(ifLeft: (A) -> C, ifRight: (B) -> C): C {
        return when (this) {
            is Left -> ifLeft(value)
            is Right -> ifRight(value)
        }
    }

    fun leftOrNull(): A? = when (this) {
        is Left -> value
        is Right -> null
    }

    fun rightOrNull(): B? = when (this) {
        is Left -> null
        is Right -> value
    }
}
