/*
 * Gives a ChangePhoneInteractor for a type string. Implementations decide which types exist.
 */
package com.selmetec.youla.payment_services.domain.interactors

interface ChangePhoneInteractorFactory {
    fun get(type: String): ChangePhoneInteractor
}
