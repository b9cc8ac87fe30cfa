/*
 * Indents a category separator with left padding: 52dp when the item shows a category icon,
 * otherwise 16dp, with the other padding reset to zero.
 */
package com.selmetec.youla.adapters.viewholders

import android.view.View
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.adapters.item.category.CategorySeparatorItem
import com.selmetec.youla.utils.dpToPx

class CategorySeparatorViewHolder(
        itemView: View
) : YViewHolder<CategorySeparatorItem>(itemView) {

    override fun bind(item: CategorySeparatorItem) {
        itemView.setPadding(if (item.showCategoryIcon) 52.dpToPx else 16.dpToPx, 0, 0, 0)
    }
}
