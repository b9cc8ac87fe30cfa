/*
 * Row model for one wallet transaction, with corner rounding flags for drawing it inside a grouped
 * block and an optional action icon.
 */
package com.selmetec.youla.wallet.balance.presentation.model

import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.presentation.model.AdapterItem

data class WalletTransactionItem(
    val id: String,
    val title: String,
    val iconUrl: String,
    val amountText: String,
    val amountTextColor: Int,
    val isAmountInProgress: Boolean,
    val isRoundedTop: Boolean = false,
    val isRoundedBottom: Boolean = false,
    val actionIconRes: Int = R.drawable.ic_link_24,
    val isActionEnabled: Boolean = false
) : AdapterItem {
    /**
     * True only when both flags are set, for example a transaction alone in its group; it is
     * declared in the body, so data-class equality ignores it.
     */
    val isRoundedAllCorners = isRoundedBottom && isRoundedTop

    override fun itemsTheSame(item: AdapterItem): Boolean =
        item is WalletTransactionItem && item.id == id

    /**
     * Data-class equality over all constructor values, so a new amount colour or rounding flag
     * counts as a content change.
     */
    override fun contentsTheSame(item: AdapterItem): Boolean =
        item is WalletTransactionItem && item == this
}
