/*
 * An adapter entry for a collapsible group of payment types. Its expanded flag defaults to
 * collapsed.
 */
package com.selmetec.youla.payment_services.models.presentation

import com.selmetec.youla.presentation.model.AdapterItem

data class VasPaymentTypesExpandedBlockItem(
    val paymentTypes: List<AdapterItem>,
    val isExpanded: Boolean = false
) : AdapterItem {

    /**
     * Any instance matches any other, so toggling isExpanded counts as a content change to the
     * same entry.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean {
        return item is VasPaymentTypesExpandedBlockItem
    }

    override fun contentsTheSame(item: AdapterItem): Boolean {
        return this == item
    }

}
