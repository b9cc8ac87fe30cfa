/*
 * Holds display data for an order row on the product screen: status color resource, date, status
 * text, title and an optional button.
 */
package com.selmetec.youla.product.presentation.adapter

import androidx.annotation.ColorRes

import com.selmetec.youla.presentation.model.AdapterItem

data class ProductOrderAdapterItem(
        @ColorRes val statusColorRes: Int,
        val date: String,
        val status: String,
        val title: String,
        val button: ProductIslandButton?
) : ProductAdapterItem()
{
    /**
     * Any two order items match here whatever their fields hold.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean =
            item is ProductOrderAdapterItem


}
