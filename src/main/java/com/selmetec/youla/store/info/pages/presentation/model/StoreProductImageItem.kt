/*
 * Holds one product image URL, an optional badge and two display flags; any two image items count
 * as the same item, so only contentsTheSame tells them apart.
 */
package com.selmetec.youla.store.info.pages.presentation.model

import com.selmetec.youla.domain.model.badge.Badge
import com.selmetec.youla.presentation.model.AdapterItem

class StoreProductImageItem(
    val imageUrl: String,
    val badge: Badge?,
    val showPayment: Boolean,
    val showVerified: Boolean
) : AdapterItem {

    override fun itemsTheSame(item: AdapterItem): Boolean = item is StoreProductImageItem

    override fun contentsTheSame(item: AdapterItem): Boolean = item is StoreProductImageItem && this == item
}
