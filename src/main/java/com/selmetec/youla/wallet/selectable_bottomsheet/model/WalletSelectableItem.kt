/*
 * Parcelable adapter row with an id, title and checked flag.
 */
package com.selmetec.youla.wallet.selectable_bottomsheet.model

import android.os.Parcelable
import com.selmetec.youla.presentation.model.AdapterItem
import kotlinx.parcelize.Parcelize

@Parcelize
data class WalletSelectableItem(
    val id: String,
    val title: String,
    val isChecked: Boolean,
) : AdapterItem, Parcelable {

    override fun itemsTheSame(item: AdapterItem): Boolean = item is WalletSelectableItem && item.id == id

    /**
     * Data-class equality, so a changed title or isChecked alone alters the contents while the
     * same id keeps it the same item.
     */
    override fun contentsTheSame(item: AdapterItem): Boolean = this == item
}
