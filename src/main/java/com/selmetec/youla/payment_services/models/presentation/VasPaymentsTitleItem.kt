/*
 * An adapter entry that holds the title text for the payment list.
 */
package com.selmetec.youla.payment_services.models.presentation

import com.selmetec.youla.presentation.model.AdapterItem

data class VasPaymentsTitleItem(val title: String) : AdapterItem {
    /**
     * All title entries match each other, so a different title string counts as a content change.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean = item is VasPaymentsTitleItem
    override fun contentsTheSame(item: AdapterItem): Boolean = this == item
}
