/*
 * Bundles the chosen plan and payment type, either of which may be null, with the adapter items to
 * show, a tooltip flag and the button's cost text.
 */
package com.selmetec.youla.models.domain

import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.presentation.VasPaymentTypeMeta
import com.selmetec.youla.models.presentation.VasPlanItemMeta

data class PaymentsMethodsResultData(
        val selectedPlan: VasPlanItemMeta?,
        val selectedPaymentType: VasPaymentTypeMeta?,
        val items: List<AdapterItem>,
        val allowShowTooltip: Boolean,
        val btnCost: String
)
