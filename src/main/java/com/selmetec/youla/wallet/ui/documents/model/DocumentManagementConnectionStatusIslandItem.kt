/*
 * Row model for a list adapter showing connection status; contents compare by data-class equality.
 */
package com.selmetec.youla.wallet.ui.documents.model

import android.graphics.drawable.Drawable

import com.selmetec.youla.models.AdapterItem

data class DocumentManagementConnectionStatusIslandItem(
    val icon: Drawable?,
    val title: String,
    val subtitle: String
) : AdapterItem {
    override fun contentsTheSame(item: AdapterItem): Boolean {
        return item == this
    }

    override fun itemsTheSame(item: AdapterItem): Boolean {
        // Any instance matches any other, so two such rows in one list count as the same item.
        return item is DocumentManagementConnectionStatusIslandItem
    }
}
