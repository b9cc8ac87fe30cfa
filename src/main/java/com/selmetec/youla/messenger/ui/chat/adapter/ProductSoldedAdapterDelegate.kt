/*
 * Matches ChatItems.ProductSolded entries by type and creates their holders from the
 * messenger_chat_product_solded layout; the delegate keeps no state between calls.
 */
package com.selmetec.youla.messenger.ui.chat.adapter

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.messenger.R
import com.selmetec.youla.messenger.ui.chat.ChatItems
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.model.AdapterItem

class ProductSoldedAdapterDelegate : YListDelegate<ChatItems.ProductSolded, ProductSoldedViewHolder>() {


    /**
     * The surrounding list and the position play no part in the match.
     */
    override fun isForViewType(item: AdapterItem, items: MutableList<out AdapterItem>, position: Int): Boolean {
        return item is ChatItems.ProductSolded
    }

    override fun onCreateViewHolder(parent: ViewGroup): ProductSoldedViewHolder {
        return ProductSoldedViewHolder(parent.inflate(R.layout.messenger_chat_product_solded))
    }
}
