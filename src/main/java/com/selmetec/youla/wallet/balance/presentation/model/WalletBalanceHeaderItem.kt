/*
 * Header row model for a list, showing one already formatted balance string.
 */
package com.selmetec.youla.wallet.balance.presentation.model

import com.selmetec.youla.presentation.model.AdapterItem

class WalletBalanceHeaderItem(val balanceValue: String) : AdapterItem {

    /**
     * Any header matches any other header, so a diff treats them as one row and only a changed
     * balance text counts as a content change.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean = item is WalletBalanceHeaderItem

    override fun contentsTheSame(item: AdapterItem): Boolean =
        item is WalletBalanceHeaderItem && item.balanceValue == this.balanceValue

}
