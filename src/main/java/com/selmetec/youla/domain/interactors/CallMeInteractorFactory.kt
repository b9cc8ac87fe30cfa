/*
 * Returns the call-me interactor that matches the given type string.
 */
package com.selmetec.youla.domain.interactors

interface CallMeInteractorFactory {
    fun get(type: String): CallMeInteractor
}
