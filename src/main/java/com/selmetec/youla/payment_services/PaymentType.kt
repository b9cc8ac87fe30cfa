/*
 * Holds integer payment type codes and checks whether a code names an actual payment method.
 */
package com.selmetec.youla.payment_services

object PaymentType {
    const val NO_SELECTED = -1
    const val CARD = 1
    const val PHONE = 2
    const val INVOICE = 3
    const val WALLET = 4

    /**
     * Any code outside CARD, PHONE, INVOICE and WALLET is invalid, so NO_SELECTED (-1) gives
     * false.
     */
    fun isValid(paymentType: Int): Boolean {
        return paymentType == CARD
                || paymentType == PHONE
                || paymentType == INVOICE
                || paymentType == WALLET
    }
}
