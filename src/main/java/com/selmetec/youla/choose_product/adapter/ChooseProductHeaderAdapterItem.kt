/*
 * Data item for the extended header row, with an optional title and subtitle.
 */
package com.selmetec.youla.choose_product.adapter

import com.selmetec.youla.models.AdapterItem

data class ChooseProductHeaderAdapterItem(
        val title: String? = null,
        val subtitle: String? = null,
) : AdapterItem {
    override fun contentsTheSame(item: AdapterItem): Boolean = this == item

    /**
     * Any header item matches any other, so a text change updates one row in place.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean = item is ChooseProductHeaderAdapterItem
}
