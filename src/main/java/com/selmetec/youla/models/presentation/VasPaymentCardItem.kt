package com.selmetec.youla.models.presentation

import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.utils.ViewType

/**
 * Параметры экрана выбора способа оплаты
 */
data class VasPaymentCardItem(
        val id: String,
        val logoBankUrl: String = "",
        val logoVendorUrl: String = "",
        val placeholderLogoBank: Int,
        val title: String,
        val subtitle: String,
        val isPhoneCard: Boolean,
        val isEmptyCard: Boolean,
        val isSelected: Boolean,
        override val meta: VasPaymentTypeMeta
) : AdapterItem {
    // computed once when the item is created
    override val stableId: Long = ViewType.generateStableId(this, id.hashCode())
    /**
     * Data-class equality compares every constructor field, such as isSelected, but not the
     * stableId.
     */
    override fun contentsTheSame(item: AdapterItem): Boolean = this == item
    /**
     * Matches only another card with an equal stable id; other item types never match.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean = item is VasPaymentCardItem && item.stableId == stableId
    override fun shouldCompareContents() = true
}
