/*
 * Wraps one VasPaymentCardItem as a Payload whose id defaults to 321 unless the caller passes
 * another.
 */
package com.selmetec.youla.payment_services.presentation.adapters

import com.selmetec.youla.payment_services.models.presentation.VasPaymentCardItem
import com.selmetec.youla.presentation.adapters.Payload

data class VasPaymentTypeItemPayload(
    val item : VasPaymentCardItem,
    override val id : Int = 321
) : Payload
