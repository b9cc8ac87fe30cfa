/*
 * Adapter items that carry a viewed flag and can be copied with a new value.
 */
package com.selmetec.youla.presentation.adapters.product.model

import com.selmetec.youla.presentation.model.AdapterItem

interface ViewedProductItem: AdapterItem {
    val isViewed: Boolean
    fun copyWithViewed(isViewed: Boolean): ViewedProductItem
}
