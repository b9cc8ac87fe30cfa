/*
 * Row model for a selectable product list. The adapter's diffing matches rows by id and redraws a
 * row when any field differs, including isChecked or opacity.
 */
package com.selmetec.youla.core_item.models

import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.domain.model.badge.Badge

data class ProductListSelectedItem(
    val id: String,
    val name: String,
    val picUrl: String,
    val price: String,
    val oldPrice: String,
    val discount: String,
    val badge: Badge,
    val isChecked: Boolean,
    val isCheckboxVisible: Boolean = true,
    val opacity: Float = 1.0f,
) : AdapterItem {

    override fun contentsTheSame(item: AdapterItem): Boolean {
        return this == item
    }

    override fun itemsTheSame(item: AdapterItem): Boolean {
        return item is ProductListSelectedItem && item.id == id
    }
}
