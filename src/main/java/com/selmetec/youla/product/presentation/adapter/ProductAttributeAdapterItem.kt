/*
 * A name and value row, with a colour resource for the value, that is identified by its slug.
 */
package com.selmetec.youla.product.presentation.adapter

import androidx.annotation.ColorRes
import com.selmetec.youla.presentation.model.AdapterItem

data class ProductAttributeAdapterItem(
    @ColorRes val valueColorRes: Int,
    val name: String,
    val value: String,
    val slug: String? = null
) : ProductAdapterItem() {
    /**
     * Two null slugs also match, so two attributes built without a slug count as the same item.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean {
        return item is ProductAttributeAdapterItem && slug == item.slug
    }
}
