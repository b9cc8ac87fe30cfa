/*
 * Holds only a title; any two instances count as the same item, while data-class equality compares
 * their titles.
 */
package com.selmetec.youla.product.presentation.adapter

import com.selmetec.youla.presentation.model.AdapterItem

data class OwnProductPublicationInfoAdapterItem(
    val title: String
) : ProductAdapterItem() {
    override fun itemsTheSame(item: AdapterItem): Boolean {
        return item is OwnProductPublicationInfoAdapterItem
    }
}
