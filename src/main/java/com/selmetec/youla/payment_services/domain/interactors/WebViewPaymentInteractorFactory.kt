/*
 * Gives a WebViewPaymentInteractor for a type string. Implementations decide which types exist.
 */
package com.selmetec.youla.payment_services.domain.interactors

interface WebViewPaymentInteractorFactory {
    fun get(type: String): WebViewPaymentInteractor
}
