package com.selmetec.youla.base.action.api

/**
 * A single check over T. ConjunctionValidateInteractor ANDs several of them.
 */
interface ValidateInteractor<T> {
    fun isValid(param: T) : Boolean
}
