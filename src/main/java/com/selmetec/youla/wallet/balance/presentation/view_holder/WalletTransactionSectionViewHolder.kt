/*
 * Renders a transaction section heading whose text and margins both come from the bound item. It
 * sends no events.
 */
package com.selmetec.youla.wallet.balance.presentation.view_holder

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.base.utils.ktx.setMargins
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.wallet.R
import com.selmetec.youla.wallet.balance.presentation.model.WalletTransactionSectionItem

class WalletTransactionSectionViewHolder(
    parent: ViewGroup
) : YViewHolder<WalletTransactionSectionItem>(parent.inflate(R.layout.item_transaction_section)) {
    /**
     * The inflated layout root must itself be a TextComponent, or this cast throws when the holder
     * is created.
     */
    private val titleView: TextComponent = itemView as TextComponent

    override fun bind(item: WalletTransactionSectionItem) {
        titleView.text = item.title
        // Margins are reapplied on every bind, so a recycled heading never keeps another section's
        // spacing.
        titleView.setMargins(item.start, item.top, item.end, item.bottom)
    }
}
