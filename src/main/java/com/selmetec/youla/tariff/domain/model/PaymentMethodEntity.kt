/*
 * Holds one payment method's fields; as a plain class, it compares by reference.
 */
package com.selmetec.youla.tariff.domain.model

class PaymentMethodEntity(
    val id: Int,
    val icon: String?,
    val text: String,
    val isEditable: Boolean,
    val isVisible: Boolean
)
