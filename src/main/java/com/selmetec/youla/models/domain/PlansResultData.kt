/*
 * Holds the pay button text, a single-plan flag and the plan items to show.
 */
package com.selmetec.youla.models.domain

import com.selmetec.youla.payment_services.models.presentation.VasPlanItem

class PlansResultData(
    val payBtnText: CharSequence,
    val isSinglePlan: Boolean,
    val items: List<VasPlanItem>
)
