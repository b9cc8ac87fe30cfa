/*
 * Holds the result of picking a payment method: the chosen plan and payment type (either may be
 * null), the adapter items to show, a tooltip flag and the sheet button.
 */
package com.selmetec.youla.payment_services.models.domain

import com.selmetec.youla.payment_services.models.presentation.VasPaymentTypeMeta
import com.selmetec.youla.payment_services.models.presentation.VasPlanItemMeta
import com.selmetec.youla.payment_services.presentation.model.PaymentSheetButton
import com.selmetec.youla.presentation.model.AdapterItem

data class PaymentsMethodsResultData(
    val selectedPlan: VasPlanItemMeta?,
    val selectedPaymentType: VasPaymentTypeMeta?,
    val items: List<AdapterItem>,
    val allowShowTooltip: Boolean,
    val button: PaymentSheetButton
)
