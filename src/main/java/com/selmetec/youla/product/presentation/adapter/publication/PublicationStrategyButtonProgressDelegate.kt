/*
 * Supplies the list adapter with the row for a publication-strategy button in progress. It claims
 * only ProductAdapterItem.PublishStrategy.ButtonProgress items and builds their holder from the
 * progress layout.
 */
package com.selmetec.youla.product.presentation.adapter.publication

import android.view.ViewGroup
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.product.R
import com.selmetec.youla.product.presentation.adapter.ProductAdapterItem
import com.selmetec.youla.base.utils.ktx.inflate

internal class PublicationStrategyButtonProgressDelegate : YListDelegate<ProductAdapterItem.PublishStrategy.ButtonProgress, PublicationStrategyButtonProgressViewHolder>() {

    /**
     * The match depends only on the item's type, and list and position are ignored, so every
     * ButtonProgress item gets this row.
     */
    override fun isForViewType(
        item: AdapterItem,
        items: List<AdapterItem>,
        position: Int
    ): Boolean = item is ProductAdapterItem.PublishStrategy.ButtonProgress

    override fun onCreateViewHolder(
        parent: ViewGroup
    ): PublicationStrategyButtonProgressViewHolder = PublicationStrategyButtonProgressViewHolder(
        parent.inflate(R.layout.product_item_publication_strategy_progress)
    )
}
