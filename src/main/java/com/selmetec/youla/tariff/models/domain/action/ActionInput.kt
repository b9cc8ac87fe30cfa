/*
 * Input for a tariff action in one of two shapes sharing one field set: a plan purchase or a
 * payment for an existing tariff. Fields a shape does not use are set to empty strings or null.
 */
package com.selmetec.youla.tariff.models.domain.action

import com.selmetec.youla.tariff.domain.model.PaymentMethodEntity

sealed class ActionInput(
    val planId: String,
    val paymentPrice: Long,
    val paymentButtonTitle: String,
    val tariffId: String?,
    val paymentMethod: PaymentMethodEntity?,
) {
    class TariffPlan(
        planId: String,
        paymentPrice: Long,
        paymentButtonTitle: String,
    ): ActionInput(
        planId = planId,
        paymentPrice = paymentPrice,
        paymentButtonTitle = paymentButtonTitle,
        tariffId = null,
        paymentMethod = null
    )

    /**
     * planId and paymentButtonTitle are always empty here, so code reading them through the base
     * type gets empty strings for this subtype.
     */
    class Tariff(
        tariffId: String?,
        paymentMethod: PaymentMethodEntity?,
        paymentPrice: Long
    ): ActionInput(
        planId = "",
        paymentPrice = paymentPrice,
        paymentButtonTitle = "",
        tariffId = tariffId,
        paymentMethod = paymentMethod
    )
}
