/*
 * An adapter entry that holds a piece of description text for the payment list.
 */
package com.selmetec.youla.payment_services.models.presentation

import com.selmetec.youla.presentation.model.AdapterItem

data class VasPaymentsDescriptionItem(val description: String) : AdapterItem {
    /**
     * Every description entry matches every other one. Equal text means the content is unchanged.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean = item is VasPaymentsDescriptionItem

    override fun contentsTheSame(item: AdapterItem): Boolean = this == item

}
