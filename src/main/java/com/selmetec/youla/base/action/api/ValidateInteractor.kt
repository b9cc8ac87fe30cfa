/*
 * A single-method predicate that checks a value of type T and can be written as a Kotlin lambda.
 */
package com.selmetec.youla.base.action.api

fun interface ValidateInteractor<T> {
    fun isValid(param: T) : Boolean
}
