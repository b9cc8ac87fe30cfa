/*
 * Parcelable list row with an id, a title and a checked flag.
 */
package com.selmetec.youla.wallet.common.presentation.model

import android.os.Parcelable
import com.selmetec.youla.models.AdapterItem
import kotlinx.parcelize.Parcelize

@Parcelize
data class WalletSelectableItem(
    val id: String,
    val title: String,
    val isChecked: Boolean
) : AdapterItem, Parcelable {
    override fun contentsTheSame(item: AdapterItem): Boolean {
        return this == item
    }

    /**
     * Rows match by id alone, so a changed title or isChecked counts as changed contents of the
     * same row.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean {
        return item is WalletSelectableItem
                && item.id == this.id
    }
}
