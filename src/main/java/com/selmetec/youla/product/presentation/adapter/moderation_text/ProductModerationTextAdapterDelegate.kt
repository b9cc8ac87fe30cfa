/*
 * Claims moderation-text items for the product list and creates their holder from the
 * product_item_moderation_text layout, and the holder shows the item's text.
 */
package com.selmetec.youla.product.presentation.adapter.moderation_text

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.product.R
import com.selmetec.youla.product.presentation.adapter.ProductAdapterItem

internal class ProductModerationTextAdapterDelegate : YListDelegate<ProductAdapterItem.ModerationText, ProductModerationTextViewHolder>() {

    /**
     * Matching is by item type only, so each ModerationText item, wherever it sits in the list,
     * gets this delegate's holder.
     */
    override fun isForViewType(item: AdapterItem, items: MutableList<out AdapterItem>, position: Int): Boolean =
        item is ProductAdapterItem.ModerationText

    override fun onCreateViewHolder(parent: ViewGroup): ProductModerationTextViewHolder =
        ProductModerationTextViewHolder(parent.inflate(R.layout.product_item_moderation_text))

}
