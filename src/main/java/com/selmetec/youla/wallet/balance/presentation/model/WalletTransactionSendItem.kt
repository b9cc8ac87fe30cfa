/*
 * Data-less list row; any instance matches any other.
 */
package com.selmetec.youla.wallet.balance.presentation.model

import com.selmetec.youla.presentation.model.AdapterItem

class WalletTransactionSendItem : AdapterItem {
    override fun itemsTheSame(item: AdapterItem): Boolean {
        return item is WalletTransactionSendItem
    }

    /**
     * Always true because there is no content to compare, so a diff never reports a content change
     * here.
     */
    override fun contentsTheSame(item: AdapterItem): Boolean {
        return true
    }

}
