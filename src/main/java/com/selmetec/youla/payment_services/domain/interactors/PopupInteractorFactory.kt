/*
 * Gives a PopupInteractor for a type string. Implementations decide which types exist.
 */
package com.selmetec.youla.payment_services.domain.interactors

interface PopupInteractorFactory {
    fun get(type: String): PopupInteractor
}
