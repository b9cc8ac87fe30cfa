/*
 * Holds an icon, its tint and two strings for one list row, compared through the AdapterItem
 * checks.
 */
package com.selmetec.youla.wallet.documents.presentation.model

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.selmetec.youla.presentation.model.AdapterItem

data class DocumentManagementConnectionStatusIslandItem(
    @DrawableRes val icon: Int,
    @ColorRes val tint: Int,
    val title: String,
    val subtitle: String
) : AdapterItem {

    /**
     * Identity uses only subtitle, so changes to title, icon or tint still count as the same item.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean =
        item is DocumentManagementConnectionStatusIslandItem && item.subtitle == subtitle

    override fun contentsTheSame(item: AdapterItem): Boolean {
        return item == this
    }
}
