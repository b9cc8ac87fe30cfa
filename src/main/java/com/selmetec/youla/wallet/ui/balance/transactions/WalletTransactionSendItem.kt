/*
 * Stateless row model. Any two instances count as the same item with equal contents, so a list
 * diff treats them as unchanged.
 */
package com.selmetec.youla.wallet.ui.balance.transactions

import com.selmetec.youla.models.AdapterItem

class WalletTransactionSendItem : AdapterItem {
    override fun itemsTheSame(item: AdapterItem): Boolean =
        item is WalletTransactionSendItem

    override fun contentsTheSame(item: AdapterItem): Boolean = true
}
