/*
 * Contract for the close, back and retry actions of the wallet payment screen.
 */
package com.selmetec.youla.payment_services.domain.interactors

interface WalletPaymentServicesInteractor {
    fun close()
    fun back()
    fun retry()
}
