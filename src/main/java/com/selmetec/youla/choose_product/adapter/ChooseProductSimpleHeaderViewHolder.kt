/*
 * Binds a header item to an inflated layout and shows or hides its subtitle text. A null subtitle
 * hides the view, so no blank space is left.
 */
package com.selmetec.youla.choose_product.adapter

import android.view.View
import android.view.ViewGroup
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.choose_product.R
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.utils.ktx.updateText

class ChooseProductSimpleHeaderViewHolder(
    parent: ViewGroup
) : YViewHolder<ChooseProductSimpleHeaderAdapterItem>(
    parent.inflate(R.layout.item_choose_product_simple_header, false)
) {
    private val subtitleView : TextComponent = itemView.findViewById(R.id.subtitle_tc)

    override fun bind(item: ChooseProductSimpleHeaderAdapterItem) {
        // Visibility is set on every bind because recycled holders keep the state from their
        // previous item.
        subtitleView.visibility = if (item.subtitle == null) View.GONE else View.VISIBLE
        subtitleView.updateText(item.subtitle)
    }
}
