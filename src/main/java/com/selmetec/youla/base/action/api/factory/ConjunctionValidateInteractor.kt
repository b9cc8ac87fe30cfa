package com.selmetec.youla.base.action.api.factory

import com.selmetec.youla.base.action.api.ValidateInteractor

/**
 * Помогает соединить несколько ValidateInteractor схожего типа в один.
 *
 * Работает по логике логического И.
 */
class ConjunctionValidateInteractor<T>(private val interactors: List<ValidateInteractor<T>>) :
        ValidateInteractor<T> {

    override fun isValid(param: T): Boolean {

        // An empty list passes, as a logical AND over no terms does.
        if (interactors.isEmpty()) return true

        // Stops at the first failing interactor, so later ones are not called.
        interactors.forEach {
            if (!it.isValid(param)) return false
        }

        return true
    }
}
