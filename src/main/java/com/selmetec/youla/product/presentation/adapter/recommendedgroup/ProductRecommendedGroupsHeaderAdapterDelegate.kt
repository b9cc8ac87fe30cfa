/*
 * Supplies the view holder for the recommended-groups header row. Only RecommendedGroupsHeader
 * items match, and each holder is just the inflated product_item_recommended_groups_header layout.
 * No event consumer or image loader is passed in, so nothing here binds data or handles clicks for
 * the header.
 */
package com.selmetec.youla.product.presentation.adapter.recommendedgroup

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.product.R
import com.selmetec.youla.product.presentation.adapter.ProductAdapterItem

internal class ProductRecommendedGroupsHeaderAdapterDelegate :
        YListDelegate<ProductAdapterItem.RecommendedGroupsHeader, ProductRecommendedGroupsHeaderViewHolder>() {

    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean =
            item is ProductAdapterItem.RecommendedGroupsHeader

    override fun onCreateViewHolder(parent: ViewGroup): ProductRecommendedGroupsHeaderViewHolder =
            ProductRecommendedGroupsHeaderViewHolder(parent.inflate(R.layout.product_item_recommended_groups_header))
}
