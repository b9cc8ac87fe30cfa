/*
 * Returns the web payment interactor for a type, usable as factory[type].
 */
package com.selmetec.youla.domain.interactors

interface WebViewPaymentInteractorFactory {
    operator fun get(type: String): WebViewPaymentInteractor
}
