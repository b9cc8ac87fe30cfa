/*
 * Adapter row for one selectable option; diffing treats rows with equal titles as the same item,
 * and contentsTheSame relies on equals, which this class does not override.
 */
package com.selmetec.youla.wallet.requisites.type

import com.selmetec.youla.models.AdapterItem

class WalletRequisitesFieldSelectableItem(
        val title: String,
        val isChecked: Boolean
) : AdapterItem {

    override fun contentsTheSame(item: AdapterItem): Boolean {
        return item == this
    }

    override fun itemsTheSame(item: AdapterItem): Boolean {
        return item is WalletRequisitesFieldSelectableItem && item.title == title
    }
}
