/*
 * Header row item for the list differ: any two headers count as the same item, and they differ in
 * content only by subtitle.
 */
package com.selmetec.youla.choose_product.adapter

import com.selmetec.youla.models.AdapterItem

data class ChooseProductSimpleHeaderAdapterItem(
    val subtitle: String? = null
) : AdapterItem {

    override fun itemsTheSame(item: AdapterItem): Boolean = item is ChooseProductSimpleHeaderAdapterItem

    override fun contentsTheSame(item: AdapterItem): Boolean = this == item
}
