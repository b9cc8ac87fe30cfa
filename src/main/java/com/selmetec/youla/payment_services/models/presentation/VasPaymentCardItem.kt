/*
 * Models one payment card row for a list adapter: rows match by id, and their contents match only
 * when every constructor property is equal.
 */
package com.selmetec.youla.payment_services.models.presentation

import androidx.annotation.DrawableRes
import com.selmetec.youla.presentation.model.AdapterItem

data class VasPaymentCardItem(
    val id: String,
    val logoBankUrl: String = "",
    val logoVendorUrl: String = "",
    @DrawableRes val placeholderLogoBank: Int,
    val title: String,
    val showVendor: Boolean,
    val isSelected: Boolean,
    @DrawableRes val backgroundResId: Int,
    val subtitle: String? = null,
    val actionTitle: String? = null,
    val isExpanded: Boolean = false,
    val isNew: Boolean = false,
    override val meta: VasPaymentTypeMeta
) : AdapterItem {

    /**
     * Any non-null actionTitle, even an empty one, shows the action button.
     */
    val showActionBtn = actionTitle != null

    override fun contentsTheSame(item: AdapterItem): Boolean = this == item

    override fun itemsTheSame(item: AdapterItem): Boolean = item is VasPaymentCardItem && item.id == id

    /**
     * True only for the row whose id is "empty".
     */
    val isNewCardItem
        get() = "empty" == id
}
