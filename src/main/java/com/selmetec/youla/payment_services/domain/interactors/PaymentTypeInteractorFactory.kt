/*
 * Gives a PaymentTypeInteractor for a type string. Implementations decide which types exist.
 */
package com.selmetec.youla.payment_services.domain.interactors

interface PaymentTypeInteractorFactory {
    fun get(type: String): PaymentTypeInteractor
}
