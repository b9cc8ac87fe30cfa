/*
 * Binds a category group header whose item view is the TextComponent itself, so the title text is
 * the row's only content.
 */
package com.selmetec.youla.adapters.viewholders

import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.adapters.item.category.CategoryGroupHeaderItem
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.utils.ktx.updateText

class CategoryGroupHeaderViewHolder (
        private val titleView: TextComponent
) : YViewHolder<CategoryGroupHeaderItem>(titleView) {

    override fun bind(item: CategoryGroupHeaderItem) {
        titleView.updateText(item.title)
    }

}
