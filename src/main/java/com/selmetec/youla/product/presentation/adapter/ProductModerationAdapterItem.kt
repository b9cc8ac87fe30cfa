/*
 * Adapter item for the moderation notice, with its rule text and optional link.
 */
package com.selmetec.youla.product.presentation.adapter

import com.selmetec.youla.presentation.model.AdapterItem

data class ProductModerationAdapterItem(
    val description: String,
    val isRuleVisible: Boolean,
    val ruleText: String,
    val ruleUrl: String?
) : ProductAdapterItem() {

    override fun itemsTheSame(item: AdapterItem): Boolean {
        // Matches any other moderation item whatever its fields, so DiffUtil treats them as one
        // row.
        return item is ProductModerationAdapterItem
    }
}
