/*
 * Applies the item's start inset on each bind by padding the divider frame and leaving the other
 * sides at zero.
 */
package com.selmetec.youla.categories.impl.internal.presentation.adapter.separator

import android.view.View
import com.selmetec.youla.base.utils.ktx.getDpToPx
import com.selmetec.youla.presentation.adapters.YViewHolder

internal class CategorySeparatorViewHolder(itemView: View) : YViewHolder<CategorySeparatorItem>(itemView) {

    override fun bind(item: CategorySeparatorItem) {
        // Either 52dp or 16dp, chosen again on every bind because a recycled holder may still
        // carry the other value.
        val startMargin = if (item.showCategoryIcon) {
            getDpToPx(52)
        } else {
            getDpToPx(16)
        }
        itemView.setPadding(startMargin, 0, 0, 0)
    }
}
