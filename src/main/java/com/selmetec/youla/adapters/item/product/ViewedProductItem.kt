/*
 * An adapter item with a read-only viewed flag and a copy method to change it.
 */
package com.selmetec.youla.adapters.item.product

import com.selmetec.youla.models.AdapterItem

interface ViewedProductItem : AdapterItem {

    fun copyWithViewed(isViewed: Boolean): ViewedProductItem

    val isViewed: Boolean
}
