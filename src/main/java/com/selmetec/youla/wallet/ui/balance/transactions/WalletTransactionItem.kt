/*
 * Immutable row model for one wallet transaction. The id decides whether two rows are the same
 * entry, and full data-class equality decides whether the shown content changed.
 */
package com.selmetec.youla.wallet.ui.balance.transactions

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.wallet.R

data class WalletTransactionItem(
    val id: String,
    val title: String,
    val iconUrl: String,
    val amountText: String,
    @ColorInt val amountTextColor: Int,
    val isAmountInProgress: Boolean,
    val isRoundedTop: Boolean = false,
    val isRoundedBottom: Boolean = false,
    @DrawableRes val actionIconRes: Int = R.drawable.ic_link_24,
    val isActionEnabled: Boolean = false,
) : AdapterItem {
    /**
     * True only when both flags are set, as for a lone row that starts and ends its group. As a
     * body property it is left out of equals and copy.
     */
    val isRoundedAllCorners = isRoundedBottom && isRoundedTop

    override fun itemsTheSame(item: AdapterItem): Boolean =
        item is WalletTransactionItem && id == item.id

    override fun contentsTheSame(item: AdapterItem): Boolean =
        item is WalletTransactionItem && this == item
}
