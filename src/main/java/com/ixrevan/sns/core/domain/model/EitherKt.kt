/*
 * flatMap passes a Right value to the next step and keeps a Left as is; map reuses it by composing
 * fn with right.
 */
package com.ixrevan.sns.core.domain.model

internal infix fun <T, L, R> Either<L, R>.flatMap(fn: (R) -> Either<L, T>): Either<L, T> = when (this) {
    is Either.Left -> left(this.a)
    is Either.Right -> fn(this.b)
}

infix fun <A, B, C> ((A) -> B).c(g: (B) -> C): (A) -> C = { a -> g(this(a)) }

internal infix fun <T, L, R> Either<L, R>.map(fn: (R) -> T): Either<L, T> = this flatMap (fn c { right(it) })
