/*
 * Decides which change payload the list diff reports for changed tariff items. When the old and
 * new items share one of the handled types, the payload wraps the new item. Multi-offer items get
 * a shared stub, and every other pair falls back to the base callback.
 */
package com.selmetec.youla.tariff.presentation.diff

import com.selmetec.youla.presentation.adapters.AdapterItemDiffItemCallback
import com.selmetec.youla.presentation.adapters.Payload
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.tariff.models.presentation.TariffMultiOfferItem
import com.selmetec.youla.tariff.models.presentation.TariffOffertItem
import com.selmetec.youla.tariff.models.presentation.TariffPackBlockItem
import com.selmetec.youla.tariff.models.presentation.TariffTextDividerItem
import com.selmetec.youla.tariff.models.presentation.TariffTitleGroupItem

class TariffSettingsItemsDiffUtils : AdapterItemDiffItemCallback() {

    /**
     * Branches are tried in order, and both items must be the same type. For example, a
     * TariffPackBlockItem replaced by a TariffTitleGroupItem matches no branch and goes to the
     * super call.
     */
    override fun getChangePayload(oldItem: AdapterItem, newItem: AdapterItem): Any? = when {
        oldItem is TariffPackBlockItem && newItem is TariffPackBlockItem -> TariffBlockPayload(newItem)
        oldItem is TariffTextDividerItem && newItem is TariffTextDividerItem -> TariffTextDividerPayload(newItem)
        oldItem is TariffTitleGroupItem && newItem is TariffTitleGroupItem -> TariffTitleGroupPayload(newItem)
        oldItem is TariffOffertItem && newItem is TariffOffertItem -> TariffOfferItemPayload(newItem)
        // Unlike the branches above, this payload does not carry the new item.
        oldItem is TariffMultiOfferItem && newItem is TariffMultiOfferItem -> Payload.Stub
        else -> super.getChangePayload(oldItem, newItem)
    }
}
