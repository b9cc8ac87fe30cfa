/*
 * Gives a CallMeInteractor for a type string. Implementations decide which types exist.
 */
package com.selmetec.youla.payment_services.domain.interactors

interface CallMeInteractorFactory {
    fun get(type: String): CallMeInteractor
}
