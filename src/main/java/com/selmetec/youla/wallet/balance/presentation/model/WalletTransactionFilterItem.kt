/*
 * Row model for the transaction filter bar, holding the chosen date range and operation titles
 * plus the date action icon and its tint as resource ids.
 */
package com.selmetec.youla.wallet.balance.presentation.model

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.selmetec.youla.presentation.model.AdapterItem

data class WalletTransactionFilterItem(
    val id: String,
    val selectedDateRangeTitle: String,
    val isDateSelected: Boolean,
    val selectedOperationTitle: String,
    @DrawableRes val dateActionIcon: Int,
    @ColorRes val dateActionIconTint: Int
) : AdapterItem {

    /**
     * Rows are matched by id alone, so a new title under the same id updates the row in place.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean =
        item is WalletTransactionFilterItem && item.id == id

    /**
     * Uses data-class equality, so any change in a title, the selection flag, the icon or its tint
     * counts as a content change.
     */
    override fun contentsTheSame(item: AdapterItem): Boolean {
        return this == item
    }
}
