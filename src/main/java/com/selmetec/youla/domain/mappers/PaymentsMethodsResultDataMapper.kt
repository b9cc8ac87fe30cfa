/*
 * Turns payment items and plan items into PaymentsMethodsResultData for a payment sheet. apply()
 * derives the preselected plan and payment type from the incoming items' isSelected flags, and
 * builds the adapter list in a fixed order. That order is an optional regions title, an optional
 * plans block, then the payments. Payments appear either as separate rows under a title, or
 * wrapped in one block when compact. allowShowTooltip is always false and btnCost is btnText
 * passed through unchanged.
 */
package com.selmetec.youla.domain.mappers

import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.domain.PaymentsMethodsResultData
import com.selmetec.youla.models.presentation.VasPaymentCardItem
import com.selmetec.youla.models.presentation.VasPaymentTypeBlockItem
import com.selmetec.youla.models.presentation.VasPaymentTypeMeta
import com.selmetec.youla.models.presentation.VasPaymentsTitleItem
import com.selmetec.youla.models.presentation.VasPlanItem
import com.selmetec.youla.models.presentation.VasPlanItemMeta
import com.selmetec.youla.models.presentation.VasPlansBlockItem
import com.selmetec.youla.paymentsheet.R
import com.selmetec.youla.utils.ResourceProvider

import javax.inject.Inject

class PaymentsMethodsResultDataMapper @Inject constructor(private val resourceProvider: ResourceProvider) {
    fun apply(payments: List<AdapterItem>, plans: List<VasPlanItem>, isCompactType: Boolean, isRegionExpand: Boolean, isSinglePlan: Boolean, btnText: String): PaymentsMethodsResultData {
        return PaymentsMethodsResultData(
                selectedPlan = presetSelectedPlan(plans),
                selectedPaymentType = presetSelectedPaymentType(payments),
                items = concatLists(payments, plans, isRegionExpand, isSinglePlan, isCompactType),
                allowShowTooltip = false,
                btnCost = btnText
        )
    }

    private fun presetSelectedPlan(plans: List<VasPlanItem>): VasPlanItemMeta? {
        // Returns the meta of the first selected plan; null when the list is empty or nothing is
        // selected.
        return plans.find { it.isSelected }?.meta
    }

    private fun presetSelectedPaymentType(payments: List<AdapterItem>): VasPaymentTypeMeta? {
        var paymentType: VasPaymentTypeMeta? = null

        // The lambda writes into the local paymentType, which the loop below reads to know when to
        // stop.
        val updateFun: (VasPaymentCardItem?) -> Unit = {
            if (it?.isSelected == true) {
                paymentType = it.meta
            }
        }

        loop@ for (item in payments) {
            when {
                // The check runs at the start of each iteration, so the first selected card found
                // wins and later items are never inspected.
                paymentType != null -> break@loop
                item is VasPaymentCardItem -> updateFun(item)
                // Only the first entry of a block is checked, and paymentTypeList must be
                // non-empty because first() throws on an empty list; item types other than these
                // two are skipped.
                item is VasPaymentTypeBlockItem -> updateFun(item.paymentTypeList.first() as? VasPaymentCardItem)
            }
        }

        return paymentType
    }


    private fun concatLists(payments: List<AdapterItem>, plans: List<VasPlanItem>, isRegionExpand: Boolean, isSinglePlan: Boolean, isCompactType: Boolean): List<AdapterItem> {
        val list = mutableListOf<AdapterItem>()
        // Example: isCompactType=false, two plans, isSinglePlan=false gives regions title, plans
        // block, payments title, then each payment row; with isCompactType=true the same input
        // gives plans block, then one VasPaymentTypeBlockItem.
        if (!isCompactType && plans.isNotEmpty() && !isSinglePlan) {
            list.add(
                    VasPaymentsTitleItem(
                            title = resourceProvider.getString(R.string.vas_regions_block_title),
                            paddingTop = R.dimen.vas_plans_title_padding_top,
                            paddingBottom = R.dimen.vas_plans_title_padding_bottom,
                    )
            )
        }

        // With no plans or a single plan, no plans block is shown, though selectedPlan is still
        // derived from plans.
        if (plans.isNotEmpty() && !isSinglePlan) {
            list.add(VasPlansBlockItem(plansList = plans, isExpanded = isRegionExpand))
        }

        if (!isCompactType) {
            list.add(
                    VasPaymentsTitleItem(
                            title = resourceProvider.getString(R.string.vas_payments_card_block_title),
                            paddingTop = R.dimen.vas_payments_title_padding_top,
                            paddingBottom = R.dimen.vas_payments_title_padding_bottom,
                    )
            )
            list.addAll(payments)
        } else {
            // Compact mode always adds this block, even when payments is empty.
            list.add(VasPaymentTypeBlockItem(paymentTypeList = payments))
        }

        return list
    }
}
