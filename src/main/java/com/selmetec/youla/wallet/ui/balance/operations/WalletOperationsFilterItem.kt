/*
 * Row model for one filter option. Rows with the same id count as the same item, and a row is
 * redrawn only when any of its fields differs.
 */
package com.selmetec.youla.wallet.ui.balance.operations

import com.selmetec.youla.models.AdapterItem

data class WalletOperationsFilterItem(
        val id: String,
        val name: String,
        val isChecked: Boolean,
        val isEnabled: Boolean

) : AdapterItem {
    override fun itemsTheSame(item: AdapterItem): Boolean {
        return item is WalletOperationsFilterItem && item.id == this.id
    }

    override fun contentsTheSame(item: AdapterItem): Boolean {
        return item == this
    }
}
