/*
 * Holds the chosen payment type together with the changed phone number.
 */
package com.selmetec.youla.models.domain

data class PaymentTypeData(
    val selectedPaymentType: String,
    val changedPhoneNumber: String
)
