/*
 * Returns the change-phone interactor that matches the given type string.
 */
package com.selmetec.youla.domain.interactors

interface ChangePhoneInteractorFactory {
    fun get(type: String): ChangePhoneInteractor
}
