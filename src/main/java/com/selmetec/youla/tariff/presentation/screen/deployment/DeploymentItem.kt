/*
 * Defines the row models of the deployment list for the diffing adapter. Data class equality
 * decides whether a row's contents changed. Each itemsTheSame checks only the subclass, so any two
 * items of the same type count as the same row. For example, if a Text row's title changes, it is
 * treated as a content change, not a remove and insert.
 */
package com.selmetec.youla.tariff.presentation.screen.deployment

import androidx.annotation.ColorRes
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.model.AdapterItemMeta

sealed class DeploymentItem: AdapterItem {
    /**
     * Data class equals compares every constructor property. Two Header("A") items are therefore
     * equal and their row is not rebound.
     */
    override fun contentsTheSame(item: AdapterItem): Boolean = this == item
    override fun shouldCompareContents(): Boolean = true

    data class Header(
        val text: String
    ): DeploymentItem() {
        override fun itemsTheSame(item: AdapterItem): Boolean
            = item is Header
    }

    data class Text(
        val isSelected: Boolean,
        @ColorRes val textColor: Int,
        val title: String,
        override val meta: DeploymentItemMeta
    ): DeploymentItem() {
        override fun itemsTheSame(item: AdapterItem): Boolean = item is Text
    }

    data class TariffB2bItem(
        val title: String,
        val message: String,
        val btnText: String
    ) : DeploymentItem() {
        override fun itemsTheSame(item: AdapterItem): Boolean = item is TariffB2bItem
    }
}
