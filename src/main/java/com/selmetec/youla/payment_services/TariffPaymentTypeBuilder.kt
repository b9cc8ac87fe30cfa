/*
 * Maps one payment type code to another, swapping card and phone.
 */
package com.selmetec.youla.payment_services

class TariffPaymentTypeBuilder(private val paymentMethod: Int?) {

    fun build(): Int? {
        // Example: INVOICE (3) gives WALLET (4), while WALLET, NO_SELECTED or a null input give
        // null.
        return when (paymentMethod) {
            PaymentType.CARD -> PaymentType.PHONE
            PaymentType.PHONE -> PaymentType.CARD
            PaymentType.INVOICE -> PaymentType.WALLET
            else -> null
        }
    }
}
