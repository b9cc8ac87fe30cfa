/*
 * Adapter row with a label and checked and enabled flags.
 */
package com.selmetec.youla.wallet.balance.operations.presentation.model

import com.selmetec.youla.presentation.model.AdapterItem

data class WalletOperationsFilterItem(
    val id: String,
    val name: String,
    val isChecked: Boolean,
    val isEnabled: Boolean
) : AdapterItem {
    /**
     * Identity is the id alone, so a flag change keeps the same row.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean {
        return item is WalletOperationsFilterItem
                && item.id == id
    }

    /**
     * Data-class equality compares all four fields.
     */
    override fun contentsTheSame(item: AdapterItem): Boolean {
        return item == this
    }
}
