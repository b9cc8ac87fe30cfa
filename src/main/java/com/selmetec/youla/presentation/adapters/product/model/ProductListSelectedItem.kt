/*
 * Row model for a product list whose items can be checked. Diffing matches rows by id and then
 * compares their contents with data-class equality. A change to isChecked, opacity or any other
 * constructor field therefore counts as changed content.
 */
package com.selmetec.youla.presentation.adapters.product.model

import com.selmetec.youla.domain.model.badge.Badge
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.model.AdapterItemMeta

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
        val opacity: Float = 1f
) : AdapterItem {

    override fun itemsTheSame(item: AdapterItem): Boolean =
            item is ProductListSelectedItem && item.id == id

    override fun contentsTheSame(item: AdapterItem): Boolean =
            this == item

    /**
     * Returns the inherited AdapterItem default and builds nothing from this row's fields.
     */
    override val meta: AdapterItemMeta get() = super.meta

    @Deprecated(message = "override contentsTheSame to true, when you don't need check contents", replaceWith = ReplaceWith("delete"))
    override fun shouldCompareContents()
            = super.shouldCompareContents()
}
