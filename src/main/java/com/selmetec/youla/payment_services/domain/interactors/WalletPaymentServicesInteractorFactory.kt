/*
 * Returns a WalletPaymentServicesInteractor chosen by a string type key.
 */
package com.selmetec.youla.payment_services.domain.interactors

interface WalletPaymentServicesInteractorFactory {

    fun get(type: String): WalletPaymentServicesInteractor
}
