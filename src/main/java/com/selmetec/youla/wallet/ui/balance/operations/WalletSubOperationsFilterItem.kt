/*
 * Model for one sub-operation filter row: its label, whether it is checked and whether it can be
 * toggled.
 */
package com.selmetec.youla.wallet.ui.balance.operations

import com.selmetec.youla.models.AdapterItem

data class WalletSubOperationsFilterItem(val id: String,
                                         val name: String,
                                         val isChecked: Boolean,
                                         val isEnabled: Boolean) : AdapterItem {

    override fun contentsTheSame(item: AdapterItem): Boolean =
            item == this

    /**
     * Identity rests on id alone, while contentsTheSame compares every field, so a flipped flag
     * counts as the same row with new contents.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean =
            item is WalletSubOperationsFilterItem &&
                    item.id == id

}
