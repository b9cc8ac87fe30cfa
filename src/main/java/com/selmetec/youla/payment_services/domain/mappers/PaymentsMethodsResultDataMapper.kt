/*
 * Turns already built payment method items and plan items into the result data for the payment
 * sheet. map finds the selected plan meta and the selected payment meta, and buildResultItems
 * builds the ordered adapter list: description, titles, plans block and payments block. The flags
 * decide which blocks and titles appear, and whether the payment types are shown in full or cut
 * down to the selected card. Nothing is stored between calls, and each call works only on its
 * arguments.
 */
package com.selmetec.youla.payment_services.domain.mappers

import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.payment_services.R
import com.selmetec.youla.payment_services.models.domain.PaymentsMethodsResultData
import com.selmetec.youla.payment_services.models.presentation.VasPaymentCardItem
import com.selmetec.youla.payment_services.models.presentation.VasPaymentTypeBlockItem
import com.selmetec.youla.payment_services.models.presentation.VasPaymentTypeMeta
import com.selmetec.youla.payment_services.models.presentation.VasPaymentTypesExpandedBlockItem
import com.selmetec.youla.payment_services.models.presentation.VasPaymentsDescriptionItem
import com.selmetec.youla.payment_services.models.presentation.VasPaymentsTitleItem
import com.selmetec.youla.payment_services.models.presentation.VasPlanItem
import com.selmetec.youla.payment_services.models.presentation.VasPlanItemMeta
import com.selmetec.youla.payment_services.models.presentation.VasPlansBlockItem
import com.selmetec.youla.payment_services.presentation.model.PaymentSheetButton
import com.selmetec.youla.presentation.model.AdapterItem
import javax.inject.Inject

public class PaymentsMethodsResultDataMapper @Inject constructor(
    private val resourceProvider: ResourceProvider
) {
    /**
     * The meta lookups and the item building run separately on the same inputs. With
     * isTrialEnabled on, the selection is inferred by fixed rules instead of being read only from
     * the items' isSelected flags.
     */
    public fun map(
        payments: List<AdapterItem>,
        plans: List<VasPlanItem>,
        isCompactType: Boolean,
        isRegionExpand: Boolean,
        isSinglePlan: Boolean,
        button: PaymentSheetButton,
        description: String = "",
        isPaymentTypesExpand: Boolean = true,
        hasVasAutoRenewal: Boolean = false,
        isTrialEnabled: Boolean = false,
    ): PaymentsMethodsResultData {
        return PaymentsMethodsResultData(
            findSelectedPlanMeta(plans, isTrialEnabled),
            findSelectedPaymentMeta(payments, isTrialEnabled),
            buildResultItems(
                payments,
                plans,
                isRegionExpand,
                isSinglePlan,
                isCompactType,
                hasVasAutoRenewal,
                isPaymentTypesExpand,
                description
            ),
            false,
            button
        )
    }

    private fun buildResultItems(
        payments: List<AdapterItem>,
        plans: List<VasPlanItem>,
        isRegionExpand: Boolean,
        isSinglePlan: Boolean,
        isCompactType: Boolean,
        hasVasAutoRenewal: Boolean,
        isPaymentTypesExpand: Boolean,
        description: String,
    ): List<AdapterItem> {
        val resultItems = mutableListOf<AdapterItem>()
        // Plans show only when the list is non-empty and either there is more than one plan to
        // choose from or auto-renewal is on. For example, one plan with isSinglePlan true and
        // hasVasAutoRenewal false gives no plan block and no titles.
        val hasPlans = plans.isNotEmpty() && (!isSinglePlan || hasVasAutoRenewal)

        if (description.isNotEmpty()) {
            resultItems.add(VasPaymentsDescriptionItem(description))
        }
        // The regions title goes before the plans block, and only in the full, non-compact layout.
        if (hasPlans && !isCompactType) {
            resultItems.add(
                VasPaymentsTitleItem(
                    resourceProvider.getString(R.string.vas_regions_block_title)
                )
            )
        }
        if (hasPlans) {
            resultItems.add(VasPlansBlockItem(plans, isRegionExpand))
        }
        // The block is built here but added last, after the optional payments title, so it always
        // ends the list.
        val paymentsBlock: AdapterItem =
            if (hasVasAutoRenewal || !isCompactType) {
                val items = mutableListOf<AdapterItem>()
                payments
                    .find { it is VasPaymentCardItem && it.isSelected }
                    ?.let { items.add(it) }
                VasPaymentTypesExpandedBlockItem(
                    if (isPaymentTypesExpand) payments else items,
                    isPaymentTypesExpand
                )
            } else {
                VasPaymentTypeBlockItem(payments)
            }
        // The payments title needs visible plans and, in the compact layout, auto-renewal. So a
        // compact layout without auto-renewal gets plans but no payments title.
        if (hasPlans && (!isCompactType || hasVasAutoRenewal)) {
            resultItems.add(
                VasPaymentsTitleItem(
                    resourceProvider.getString(R.string.vas_payments_card_block_title)
                )
            )
        }
        resultItems.add(paymentsBlock)
        return resultItems
    }

    private fun findSelectedPlanMeta(plans: List<VasPlanItem>, isTrialEnabled: Boolean): VasPlanItemMeta? {
        // With a trial, the first plan wins whatever its isSelected flag is. An empty list gives
        // null either way.
        return if (isTrialEnabled) {
            plans.firstOrNull()?.meta
        } else {
            plans.find { it.isSelected }?.meta
        }
    }

    private fun findSelectedPaymentMeta(
        payments: List<AdapterItem>,
        isTrialEnabled: Boolean
    ): VasPaymentTypeMeta? {
        var selectedMeta: VasPaymentTypeMeta? = null
        // Items are scanned in order and the loop stops at the first one that yields meta, so an
        // earlier match wins over a later one.
        for (item in payments) {
            // For a type block only its first entry is checked, so that list must be non-empty,
            // because first() throws on an empty list. A first entry that is not a card yields no
            // meta.
            when (item) {
                is VasPaymentCardItem ->
                    updateSelectedMeta(isTrialEnabled, item)?.let { selectedMeta = it }
                is VasPaymentTypeBlockItem ->
                    updateSelectedMeta(isTrialEnabled, item.paymentTypeList.first() as? VasPaymentCardItem)?.let {
                        selectedMeta = it
                    }
                else -> Unit
            }
            if (selectedMeta != null) {
                break
            }
        }
        return selectedMeta
    }

    private fun updateSelectedMeta(
        isTrialEnabled: Boolean,
        item: VasPaymentCardItem?
    ): VasPaymentTypeMeta? {
        // With a trial enabled, a card payment method counts as selected.
        val isSelected = isTrialEnabled && item != null && item.meta?.paymentMethodType == 2 || item?.isSelected == true
        // && binds tighter than ||, so the item counts when the trial rule holds or when its own
        // isSelected is true. For example, with the trial off and isSelected false, the result is
        // null.
        return if (isSelected) item?.meta else null
    }
}
