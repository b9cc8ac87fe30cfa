/*
 * Supplies DiffUtil change payloads for wallet requisites rows so that a changed row is rebound
 * with a payload describing its new state.
 */
package com.selmetec.youla.wallet.requisites.fields

import com.selmetec.youla.adapters.AdapterItemDiffItemCallback
import com.selmetec.youla.models.AdapterItem

class WalletRequisitesDiffCallback : AdapterItemDiffItemCallback() {
    /**
     * A payload is built only when both items are the same subclass, and it wraps the new item
     * with that kind's code. For example, two Edit items yield ItemPayload(newItem, 401). Any
     * other pair falls back to the base callback.
     */
    override fun getChangePayload(oldItem: AdapterItem, newItem: AdapterItem): Any? {
        return when {
            oldItem is WalletRequisitesItem.Edit && newItem is WalletRequisitesItem.Edit -> newItem.asPayload()
            oldItem is WalletRequisitesItem.Radio && newItem is WalletRequisitesItem.Radio -> newItem.asPayload()
            oldItem is WalletRequisitesItem.Category && newItem is WalletRequisitesItem.Category -> newItem.asPayload()
            oldItem is WalletRequisitesItem.Clickable && newItem is WalletRequisitesItem.Clickable -> newItem.asPayload()
            else -> super.getChangePayload(oldItem, newItem)
        }
    }
}
