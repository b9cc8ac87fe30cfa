/*
 * Holds the static recommended-groups header layout and declares no views, listeners or bind logic
 * of its own.
 */
package com.selmetec.youla.product.presentation.adapter.recommendedgroup

import android.view.View
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.product.presentation.adapter.ProductAdapterItem

internal class ProductRecommendedGroupsHeaderViewHolder(view: View) :
        YViewHolder<ProductAdapterItem.RecommendedGroupsHeader>(view)
