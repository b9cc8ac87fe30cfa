/*
 * Holds the preformatted texts and flags for one order row, and tells the list differ how to
 * compare two rows.
 */
package com.selmetec.youla.safe_deal.deals.presentation.adapter

import com.selmetec.youla.presentation.model.AdapterItem

data class OrderAdapterItem(
    val orderId: String,
    val productImage: String,
    val nameText: String,
    val priceText: String,
    val discountText: String?,
    val oldPriceText: String?,
    val statusText: String,
    val dateText: String,
    val unread: Boolean,
) : AdapterItem {
    /**
     * Identity is the order id alone. contentsTheSame then uses data-class equality over every
     * field.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean =
        item is OrderAdapterItem && orderId == item.orderId

    override fun contentsTheSame(item: AdapterItem): Boolean =
        item is OrderAdapterItem && this == item
}
