/*
 * An adapter list entry that holds a group of payment-type entries as a single block.
 */
package com.selmetec.youla.payment_services.models.presentation

import com.selmetec.youla.presentation.model.AdapterItem

data class VasPaymentTypeBlockItem(val paymentTypeList: List<AdapterItem>) : AdapterItem {
    /**
     * Any two blocks match as the same entry. contentsTheSame then compares the whole list by
     * data-class equality.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean = item is VasPaymentTypeBlockItem
    override fun contentsTheSame(item: AdapterItem): Boolean = this == item
}
