/*
 * Shows the empty-list placeholder of a wallet list, with a title and a subtitle that are each
 * hidden when their text is blank.
 */
package com.selmetec.youla.wallet.common.presentation.view_holder

import android.view.View
import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.adapters.dummy.EmptyDummyItem
import com.selmetec.youla.wallet.R

class WalletEmptyItemViewHolder(
    parent: ViewGroup
) : YViewHolder<EmptyDummyItem>(parent.inflate(R.layout.item_transaction_empty)) {

    private val titleTc: TextComponent = itemView.findViewById(R.id.title_tc)
    private val subtitleTc: TextComponent = itemView.findViewById(R.id.subtitle_tc)

    override fun bind(item: EmptyDummyItem) {
        // Blank means empty or whitespace only, so a title of "  " collapses the title line while
        // a non-blank description still shows the subtitle alone.
        titleTc.visibility = if (item.title.isNotBlank()) View.VISIBLE else View.GONE
        titleTc.updateText(item.title)
        subtitleTc.visibility = if (item.description.isNotBlank()) View.VISIBLE else View.GONE
        subtitleTc.updateText(item.description)
    }
}
