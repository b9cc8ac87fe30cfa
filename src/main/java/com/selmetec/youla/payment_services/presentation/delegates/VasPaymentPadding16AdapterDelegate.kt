/*
 * Adapter delegate that claims VasPaymentPadding16 entries and builds their view holders from the
 * vas_item_padding_16 layout. It takes no event processor, and its holders receive only the
 * inflated view.
 */
package com.selmetec.youla.payment_services.presentation.delegates

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.payment_services.R
import com.selmetec.youla.payment_services.models.presentation.VasPaymentPadding16
import com.selmetec.youla.payment_services.presentation.view_holders.VasPaymentPadding16ViewHolder
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.model.AdapterItem

class VasPaymentPadding16AdapterDelegate :
    YListDelegate<VasPaymentPadding16, VasPaymentPadding16ViewHolder>() {

    /**
     * The match is by runtime type alone; items and position are ignored.
     */
    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int): Boolean =
        item is VasPaymentPadding16

    /**
     * Each holder gets a newly inflated view and nothing else.
     */
    override fun onCreateViewHolder(parent: ViewGroup): VasPaymentPadding16ViewHolder =
        VasPaymentPadding16ViewHolder(parent.inflate(R.layout.vas_item_padding_16))
}
