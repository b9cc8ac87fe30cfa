/*
 * Adapter row for the wallet balance header. Any two headers count as the same item. Their
 * contents match on balance text alone, so a change in backgroundRes alone is not seen as a
 * content change.
 */
package com.selmetec.youla.wallet.ui.balance

import com.selmetec.youla.models.AdapterItem

class WalletBalanceHeaderItem(
        val balanceValue: String,
        val backgroundRes: Int
) : AdapterItem {

    override fun contentsTheSame(item: AdapterItem): Boolean {
        return (item is WalletBalanceHeaderItem && item.balanceValue == this.balanceValue)
    }

    override fun itemsTheSame(item: AdapterItem): Boolean {
        return item is WalletBalanceHeaderItem
    }
}
