/*
 * Contract for a web payment: back, retry, cancel retry and successful payment.
 */
package com.selmetec.youla.payment_services.domain.interactors

interface WebViewPaymentInteractor {
    fun back()
    fun retry()
    fun cancelRetry()
    fun successWebPay()
}
