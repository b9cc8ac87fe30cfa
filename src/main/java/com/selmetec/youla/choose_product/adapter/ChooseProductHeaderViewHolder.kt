/*
 * View holder that inflates item_extended_header without attaching it to the parent. It then shows
 * the title and subtitle of a ChooseProductHeaderAdapterItem.
 */
package com.selmetec.youla.choose_product.adapter

import android.view.ViewGroup
import androidx.core.view.isVisible
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.choose_product.R
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.utils.ktx.updateText

class ChooseProductHeaderViewHolder(
        parent: ViewGroup,
) : YViewHolder<ChooseProductHeaderAdapterItem>(parent.inflate(R.layout.item_extended_header, false)) {
    /**
     * Both views are looked up once per holder and reused on every bind.
     */
    private val titleComponent: TextComponent = itemView.findViewById(R.id.title_tc)
    private val subtitleComponent: TextComponent = itemView.findViewById(R.id.subtitle_tc)

    override fun bind(item: ChooseProductHeaderAdapterItem) {
        // A null text hides its component. updateText is still called with that null.
        titleComponent.isVisible = item.title != null
        titleComponent.updateText(item.title)
        subtitleComponent.isVisible = item.subtitle != null
        subtitleComponent.updateText(item.subtitle)
    }
}
