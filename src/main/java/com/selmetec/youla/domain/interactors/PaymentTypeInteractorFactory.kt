/*
 * Returns the payment-type interactor for a type, which may be null.
 */
package com.selmetec.youla.domain.interactors

interface PaymentTypeInteractorFactory {
    fun get(type: String?): PaymentTypeInteractor
}
