/*
 * Combines validators so a value passes only when every one accepts it, stopping at the first
 * rejection; an empty list accepts everything.
 */
package com.selmetec.youla.actions.domain.interactor.validate

internal class ConjunctionValidateInteractor<T>(
        private val interactors: List<ValidateInteractor<T>>
) : ValidateInteractor<T> {

    override fun isValid(param: T): Boolean {
        return interactors.all { it.isValid(param) }
    }

}
