/*
 * Binds a header item by writing its title into the text component the delegate created, which the
 * holder also keeps as its root view.
 */
package com.selmetec.youla.categories.impl.internal.presentation.adapter.header

import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.presentation.adapters.YViewHolder

internal class CategoryGroupHeaderViewHolder(
        private val titleView: TextComponent
) : YViewHolder<CategoryGroupHeaderItem>(titleView) {

    override fun bind(item: CategoryGroupHeaderItem) {
        titleView.updateText(item.title)
    }
}
