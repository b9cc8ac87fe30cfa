package com.selmetec.youla.product.island.presentation.adapter.stub

import android.view.View
import android.view.ViewGroup
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.product.presentation.adapter.IslandStubAdapterItem

/**
 * Fills the empty cell left by an odd number of product cards: an empty view that only takes the
 * cell's width.
 */
class IslandStubAdapterDelegate : YListDelegate<IslandStubAdapterItem, IslandStubViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): IslandStubViewHolder =
        IslandStubViewHolder(
            View(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
        )

    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int): Boolean =
        item is IslandStubAdapterItem
}
