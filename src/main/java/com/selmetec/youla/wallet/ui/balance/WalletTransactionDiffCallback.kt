/*
 * Supplies change payloads for the wallet list's DiffUtil updates. When a changed item keeps the
 * same wallet item type, the payload wraps the new item together with a number specific to that
 * type. Pairs of differing types, or of any other type, fall back to the base callback's payload.
 */
package com.selmetec.youla.wallet.ui.balance

import com.selmetec.youla.adapters.AdapterItemDiffItemCallback
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.ItemPayload
import com.selmetec.youla.wallet.ui.balance.transactions.WalletTransactionFilterItem
import com.selmetec.youla.wallet.ui.balance.transactions.WalletTransactionItem

class WalletTransactionDiffCallback : AdapterItemDiffItemCallback() {

    override fun getChangePayload(oldItem: AdapterItem, newItem: AdapterItem): Any? {
        return when {
            // For example, an old and a new WalletTransactionItem give ItemPayload(newItem, 400),
            // while a WalletTransactionItem replaced by a header item falls to the else branch.
            oldItem is WalletTransactionItem && newItem is WalletTransactionItem ->
                ItemPayload(newItem, 400)
            oldItem is WalletTransactionFilterItem && newItem is WalletTransactionFilterItem ->
                ItemPayload(newItem, 256)
            oldItem is WalletBalanceHeaderItem && newItem is WalletBalanceHeaderItem ->
                ItemPayload(newItem, 401)
            else -> super.getChangePayload(oldItem, newItem)
        }
    }
}
