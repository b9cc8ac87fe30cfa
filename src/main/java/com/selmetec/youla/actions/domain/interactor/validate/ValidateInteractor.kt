/*
 * Single-method validation check, contravariant in T so a broader validator fits narrower types.
 */
package com.selmetec.youla.actions.domain.interactor.validate

fun interface ValidateInteractor<in T> {
    fun isValid(param: T): Boolean
}
