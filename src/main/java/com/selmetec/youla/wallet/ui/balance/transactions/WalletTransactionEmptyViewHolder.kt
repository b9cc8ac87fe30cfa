/*
 * Shows the empty-state row of the transactions list: bind sets both texts and hides the title or
 * subtitle view when its text is blank.
 */
package com.selmetec.youla.wallet.ui.balance.transactions

import android.view.ViewGroup
import androidx.core.view.isVisible
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.wallet.R

class WalletTransactionEmptyViewHolder(parent: ViewGroup)
    : YViewHolder<WalletTransactionEmptyItem>(
        parent.inflate(R.layout.item_transaction_empty)
) {
    private val titleView = itemView.findViewById<TextComponent>(R.id.title_tc)
    private val subtitleView = itemView.findViewById<TextComponent>(R.id.subtitle_tc)

    override fun bind(item: WalletTransactionEmptyItem) {
        // Whitespace-only text counts as blank, so a default empty subtitle leaves only the title
        // visible.
        titleView.isVisible = item.title.isNotBlank()
        titleView.updateText(item.title)
        subtitleView.isVisible = item.subtitle.isNotBlank()
        subtitleView.updateText(item.subtitle)
    }
}
