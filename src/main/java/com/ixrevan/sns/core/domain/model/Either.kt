/*
 * Holds either a Left or a Right value; either() runs the function matching the side present and
 * returns its result as Any.
 */
package com.ixrevan.sns.core.domain.model

internal sealed class Either<out L, out R> {
    fun <L> left(a: L) = Left(a)
    fun <R> right(b: R) = Right(b)
    fun isLeft() = this is Left
    fun isRight() = this is Right

    data class Left<out L>(val a: L) : Either<L, Nothing>()
    data class Right<out R>(val b: R) : Either<Nothing, R>()

    fun either(fnL: (L) -> Any, fnR: (R) -> Any): Any = when (this) {
        is Left -> fnL(a)
        is Right -> fnR(b)
    }
}
