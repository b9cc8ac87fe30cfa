/*
 * Displays an extended header's title and subtitle in two text components from the
 * item_extended_header layout.
 */
package com.selmetec.youla.adapters.viewholders

import android.view.ViewGroup
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.core.R
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.models.ExtendedHeaderAdapterItem
import com.selmetec.youla.base.utils.ktx.inflate

/**
 * Unlike the category holder, this one passes no processor to its superclass and sets no click
 * listener.
 */
class ExtendedHeaderViewHolder(parent: ViewGroup) : YViewHolder<ExtendedHeaderAdapterItem>(parent.inflate(R.layout.item_extended_header, false)) {

    private val titleComponent: TextComponent = itemView.findViewById(R.id.title_tc)
    private val subtitleComponent: TextComponent = itemView.findViewById(R.id.subtitle_tc)

    override fun bind(item: ExtendedHeaderAdapterItem) {
        titleComponent.text = item.title
        subtitleComponent.text = item.subtitle
    }
}
