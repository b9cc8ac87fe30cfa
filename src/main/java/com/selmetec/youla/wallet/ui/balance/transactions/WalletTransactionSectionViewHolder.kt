/*
 * Shows a section title whose inflated root view is itself the TextComponent, and applies the
 * item's margin resources on every bind.
 */
package com.selmetec.youla.wallet.ui.balance.transactions

import android.view.ViewGroup
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.base.utils.ktx.setMargins
import com.selmetec.youla.wallet.R

internal class WalletTransactionSectionViewHolder(parent: ViewGroup) :
    YViewHolder<WalletTransactionSectionItem>(parent.inflate(R.layout.item_transaction_section)) {
    /**
     * The cast requires the root of item_transaction_section to be a TextComponent; any other root
     * type throws when the holder is created.
     */
    private val titleView: TextComponent = itemView as TextComponent

    override fun bind(item: WalletTransactionSectionItem) {
        titleView.setText(item.title)
        // Margins are reset on each bind because a recycled holder may have shown a section with
        // different margins.
        titleView.setMargins(item.start, item.top, item.end, item.bottom)
    }
}
